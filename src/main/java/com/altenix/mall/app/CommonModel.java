/*
 * Declares no fields; the API interfaces use it as the payload type of their add, delete, update,
 * cancel and receive replies.
 */
package com.altenix.mall.app;

public class CommonModel {

}
