/*
 * Robolectric tests that drive the extension's functions through AirHost as AIR would and compare
 * the status events each call sends. Each test object calls start() when created, so a test begins
 * with a fresh activity, no gateway and no events. expect compares and drains events, buy checks a
 * purchase's return and its single event, init restarts with a gateway config, and check runs the
 * unpaid, paid and empty-code purchases against one gateway, flipping its library's paid flag in
 * between.
 */
package cn.IxviBex;

import static cn.IxviBex.AirHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.util.Base64;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.smspay.EgamePay;

import com.adobe.fre.FREContext;
import com.google.ads.*;
import com.google.analytics.tracking.android.Tracker;
import com.sec.android.iap.lib.helper.SamsungIapHelper;
import com.skymobi.pay.sdk.SkyPayServer;

import java.security.*;
import java.util.List;

import mm.purchasesdk.Purchase;
import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
	/**
	 * JUnit makes a new instance for each test method, so this initializer resets the shared
	 * AirHost state per test.
	 */
	private FREContext context = start();

	private void expect(String... events) {
		// Order and count both matter, and sent() clears the events before the comparison, so a
		// failure still leaves the list empty.
		assertEquals(List.of(events), sent(context));
	}

	private void buy(String pid, String event) throws Exception {
		assertEquals(pid, call(context, "BuyProduct", pid, 1).getAsString());
		expect(event);
	}

	private void init(String config) throws Exception {
		context = start();
		call(context, "InitIAP", config);
		expect("onInitSucceed true");
	}

	private void check(String config, Runnable pay, String unpaid, String paid) throws Exception {
		init(config);
		buy("gold", unpaid);
		pay.run();
		buy("gold", paid);
		buy("empty", "onBuyFailed empty");
	}

	@Test
	public void adEventsAndTrackingReachActionScript() throws Exception {
		call(context, "InitExtension", "ca-app-pub-1/2");
		// Events read as code, a space, then level, so "ADCLOSED " below has an empty level.
		expect("ADEVENT 0");
		assertTrue(call(context, "ShowAd").getAsBool());
		expect("ADCLOSED ", "ADEVENT 0");
		call(context, "TrackEvent", "level", "cleared", 3);
		assertEquals("org.robolectric.default level cleared 3", Tracker.hit);
		InterstitialAd ad = new InterstitialAd(activity, "");
		((AdListener) context).onFailedToReceiveAd(ad, AdRequest.ErrorCode.NETWORK_ERROR);
		((AdListener) context).onLeaveApplication(ad);
		// The MacAddress call inside the list runs before sent() reads the events and adds none;
		// its toString is the address string.
		expect("ADEVENT 1", "ADEVENT 2;Android;" + call(context, "MacAddress"));
	}

	@Test
	public void deviceFunctionsAnswerAndShow() throws Exception {
		assertEquals("US", call(context, "CountryCode").getAsString());
		assertEquals("02:00:00:00:00:00", call(context, "MacAddress").getAsString());
		assertEquals("WIFI", call(context, "NetType").getAsString());
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("NONE", call(context, "NetType").getAsString());
		call(context, "Vibrate", 500);
		assertEquals(500, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		// Clearing first matters because NativeTrace logs the message before its own name, making
		// entry 0 the message.
		ShadowLog.clear();
		call(context, "NativeTrace", "hello");
		assertEquals("hello", ShadowLog.getLogsForTag("IxviBexExt").get(0).msg);

		// Both calls use NativeLoading's one cached dialog, so the latest dialog is the same one
		// shown and then cancelled.
		call(context, "NativeLoading", true);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		call(context, "NativeLoading", false);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		call(context, "NativeNote", "Gift", "ready");
		call(context, "NativeNote", "Energy", "full");
		NotificationManager notes = activity.getSystemService(NotificationManager.class);
		assertEquals(2, shadowOf(notes).size());
		call(context, "CancelAllNote");
		assertEquals(0, shadowOf(notes).size());
		// Each pass opens a new alert and clicks one button, and device() lets the queued click
		// reach the context: positive gives CLICK 1, negative CLICK 0.
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			call(context, "NativeAlert", "Quit", "Leave?", "Yes", "No");
			ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
			device();
		}
		expect("CLICK 1", "CLICK 0");
	}

	@Test
	public void operatorGatewaysReportTheirAnswers() throws Exception {
		// With no InitIAP yet Gateway.instance is null, so BuyProduct catches the exception and
		// returns null.
		assertNull(call(context, "BuyProduct", "gold", 1));
		check("{gateway:'cmcconline', gold:'30000812345001', empty:''}", () -> GameInterface.paid = true, "onBuyFailed 001", "onBuySucceed 001");
		GameInterface.paid = false;
		check("{gateway:'cmcc', gold:'002;3', empty:''}", () -> GameInterface.paid = true, "onBuyFailed 002", "onBuySucceed 002");
		GameInterface.paid = false;
		// paid is off again, yet gold is expected to succeed under the gateway still active;
		// GameInterface's activated set is static and survives start().
		buy("gold", "onBuySucceed gold");
		call(context, "MoreGame");
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
		call(context, "RestorePurchase");
		call(context, "ExitGame");
		expect("onBuyRestored ", "onExit ");
		check("{gateway:'mm', app_id:'1', app_key:'K', gold:'3000101', empty:''}", () -> Purchase.paid = true, "onBuyFailed 3000101", "onBuySucceed 3000101");
		buy("gold", "onBuyRestored 3000101");
		call(context, "ExitGame");
		// Under this gateway ExitGame ends the host activity, where the previous one only sent
		// onExit.
		assertTrue(activity.isFinishing());
		check("{gateway:'mmsms', app_id:'2', app_key:'K', gold:'3000201', empty:''}", () -> SMSPurchase.paid = true, "onBuyFailed ", "onBuySucceed 3000201");
		check("{gateway:'ctc', gold:'TOOL1', empty:''}", () -> EgamePay.paid = true, "onBuyFailed TOOL1", "onBuySucceed TOOL1");
		check("{gateway:'sky', app_id:'7', merchant_id:'9', gold:'1', empty:''}", () -> SkyPayServer.paid = true, "onBuyFailed 1", "onBuySucceed 1");
		init("{gateway:'samsung', test:'true', gold:'1001;2002'}");
		buy("gold", "onBuyFailed gold");
		SamsungIapHelper.paid = true;
		buy("gold", "onBuySucceed gold");
		assertEquals("1 1001 2002", SamsungIapHelper.payment);
	}

	@Test
	public void googlePlayAcceptsOnlyASignedPurchase() throws Exception {
		// A fresh RSA key pair signs the purchase JSON with SHA1withRSA, the scheme IabHelper
		// checks; flag 0 is Base64.DEFAULT.
		KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		String data = "{\"purchaseToken\":\"token-1\"}";
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(pair.getPrivate());
		signer.update(data.getBytes());
		String signature = Base64.encodeToString(signer.sign(), 0);
		// The public key goes in as Base64 of its X.509 encoding, which IabHelper decodes; setting
		// purchase makes device() answer the purchase screen with RESULT_OK and this signed data.
		check("{gateway:'google', gold:'com.example.gold', key:'" + Base64.encodeToString(pair.getPublic().getEncoded(), 0) + "'}",
				() -> purchase = new Intent().putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", signature),
				"onBuyFailed gold", "onBuySucceed gold");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// consumeAsync runs on its own thread, so the test polls up to 100 times, 10 ms apart,
		// about a second in all.
		for (int i = 0; i < 100 && billing.consumed.isEmpty(); i++) Thread.sleep(10);
		assertEquals(List.of("token-1"), billing.consumed);
		// purchase stays set, so the next buy returns the same data with a signature the key never
		// made, and verification must fail.
		purchase.putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(new byte[256], 0));
		buy("gold", "onBuyFailed gold");
	}
}
