package com.altenix.mall.app.ui.start;

/**
 * Answer of buyer/findPassword (UserApi.retrieve, RetrieveContract); nothing reads its content.
 */
public class RetrieveModel {

}
