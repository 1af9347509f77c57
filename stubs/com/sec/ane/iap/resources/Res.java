// Stand-in for Samsung's AIR resources; none here.
package com.sec.ane.iap.resources;

import com.adobe.fre.FREContext;

public class Res {
	public static void getAllResourceIds(FREContext ctx) {}
}
