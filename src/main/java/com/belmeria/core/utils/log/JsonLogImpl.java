/*
 * Pretty-prints JSON messages before logging. Each level method runs getPrintLines and writes
 * every resulting line as its own Log entry at that level, under the same tag.
 */
package com.belmeria.core.utils.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLogImpl implements LogAction {
    /**
     * On Android this is "\n", matching the newlines that JSONObject.toString(int) emits.
     */
    private static final String LINE_SEPARATOR =
            System.getProperty("line.separator");

    @Override
    public void v(String tag, String msg) {
        String[] lines = getPrintLines(msg);
        for (String line : lines) {
            Log.v(tag, line);
        }
    }

    @Override
    public void d(String tag, String msg) {
        String[] lines = getPrintLines(msg);
        for (String line : lines) {
            Log.d(tag, line);
        }
    }

    @Override
    public void i(String tag, String msg) {
        String[] lines = getPrintLines(msg);
        for (String line : lines) {
            Log.i(tag, line);
        }
    }

    @Override
    public void w(String tag, String msg) {
        String[] lines = getPrintLines(msg);
        for (String line : lines) {
            Log.w(tag, line);
        }
    }

    @Override
    public void e(String tag, String msg) {
        String[] lines = getPrintLines(msg);
        for (String line : lines) {
            Log.e(tag, line);
        }
    }

    @Override
    public void e(String tag, String msg, Throwable e) {
        String[] lines = getPrintLines(msg);
        for (String line : lines) {
            Log.e(tag, line, e);
        }
    }

    /**
     * A null message yields no lines. JSON is detected by the first character only, so leading
     * spaces or invalid JSON are logged as is. Example: {"a":1} becomes three lines: "{", "
     * \"a\": 1" and "}".
     */
    private String[] getPrintLines(String msg) {
        if (msg == null)
            return new String[]{};
        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                msg = jsonObject.toString(6);//最重要的方法，就一行，返回格式化的json字符串，其中的数字6是缩进字符数
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                msg = jsonArray.toString(6);
            }
        } catch (JSONException e) {
            // 不是合法的json时按原文输出
        }
        return msg.split(LINE_SEPARATOR);
    }
}
