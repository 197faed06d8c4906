package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for Tencent's X5 document reader view, which needs a downloaded kernel that is not
 * rebuilt here: it cannot render a document, so for a document type it shows the file name in
 * a TextView and reports the file as opened. Only the members this app calls.
 */
public class TbsReaderView extends FrameLayout {

    /** Callback action reporting that the file was opened. */
    private static final int ACTION_FILE_OPENED = 12;

    private static final Set<String> DOCUMENT_TYPES = new HashSet<>(Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"));

    private final ReaderCallback mCallback;
    private final TextView mNameView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mCallback = callback;
        mNameView = new TextView(context);
        mNameView.setGravity(Gravity.CENTER);
        addView(mNameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns true if {@code fileType}, an extension without the dot such as "docx", is a
     * document type: doc, docx, xls, xlsx, ppt, pptx, pdf or txt, in any case.
     */
    public boolean preOpen(String fileType, boolean unused) {
        return fileType != null && DOCUMENT_TYPES.contains(fileType.toLowerCase(Locale.ROOT));
    }

    /**
     * Shows the name of the file at the bundle's "filePath" and tells the callback the file was
     * opened (action 12).
     */
    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        mNameView.setText(path == null ? "" : new File(path).getName());
        if (mCallback != null) {
            mCallback.onCallBackAction(ACTION_FILE_OPENED, null, null);
        }
    }

    /**
     * Nothing to release.
     */
    public void onStop() {
    }

    /**
     * Told of reader actions, e.g. action 12 when a file was opened.
     */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
