// Stand-in for Samsung's purchase library.
package com.sec.android.iap.lib.vo;

public class PurchaseVo {
}
