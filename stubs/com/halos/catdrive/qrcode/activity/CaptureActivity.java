package com.halos.catdrive.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the catdrive camera QR scanner, a device service that is not rebuilt here: it
 * cannot scan. If the intent that started it carries a text under "qr_scan_result" (so a test
 * can hand it a scan), it returns that text under the same key with RESULT_OK; otherwise it
 * returns RESULT_CANCELED. Either way it finishes at once.
 */
public class CaptureActivity extends Activity {

    /** Result extra holding the scanned text; the callers read this key. */
    private static final String EXTRA_SCAN_RESULT = "qr_scan_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_SCAN_RESULT);
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SCAN_RESULT, text));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
