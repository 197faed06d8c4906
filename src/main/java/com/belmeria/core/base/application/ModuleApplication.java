package com.belmeria.core.base.application;

/**
 * 部件application
 */
public class ModuleApplication {
    /*每个module的application路径*/
    public static final String[] MODULES = {"com.dradalio.smartcampus.login.LoginApplication", "com.dradalio.smartcampus.playmedia.MediaApplication"};
}
