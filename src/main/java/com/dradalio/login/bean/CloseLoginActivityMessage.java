/*
 * Declares an empty class with no fields or methods, so only its type carries any meaning.
 */
package com.dradalio.login.bean;

public class CloseLoginActivityMessage {
}
