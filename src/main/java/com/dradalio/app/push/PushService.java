/*
 * An empty JCommonService subclass; all of its behaviour comes from the JPush base service.
 */
package com.dradalio.app.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
