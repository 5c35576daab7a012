/*
 * Declares no request methods, so a Retrofit proxy of it offers no calls.
 */
package com.altenix.mall.app.api;

public interface CourseApi {

}
