/*
 * An empty class with no fields or methods of its own.
 */
package com.dradalio.me.bean;

public class AppUpdateBean {
}
