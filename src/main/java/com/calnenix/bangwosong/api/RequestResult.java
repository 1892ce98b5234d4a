/*
 * Gson fills the public fields, and data stays null when the answer has no data field.
 */
package com.calnenix.bangwosong.api;

/**
 * Envelope of every single-object answer: code 0 ok, 1 not logged in, 2 refused with a message.
 */
public class RequestResult<T> {

    public int code;

    public String message;

    public T data;
}
