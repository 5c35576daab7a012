/*
 * Contract for attaching and detaching a view and a model; View and Model are type parameters.
 */
package com.altenix.mall.framework.base;

public interface Presenter<View, Model> {

    void attachView(View view);

    void attachModel(Model model);

    void detachView();

    void detachModel();
}
