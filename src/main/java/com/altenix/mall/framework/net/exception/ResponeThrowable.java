package com.altenix.mall.framework.net.exception;

/**
 * The error every RxSubscriber receives. message is the server's own message when the server
 * answered with status false, otherwise a text naming the network or parse failure.
 */
public class ResponeThrowable extends Exception {

    public String message;

    public ResponeThrowable(String message) {
        super(message);
        this.message = message;
    }

    public ResponeThrowable(Throwable cause, String message) {
        super(message, cause);
        this.message = message;
    }
}
