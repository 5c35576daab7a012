package com.altenix.mall.framework.net;

import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads a screen's model and presenter classes from its generic superclass (BaseActivity<M, P> or
 * BaseFragment<M, P>), creates them and binds or unbinds them with the view.
 */
public class ContractProxy {

    private static final ContractProxy instance = new ContractProxy();

    private ContractProxy() {
    }

    public static ContractProxy getInstance() {
        return instance;
    }

    /**
     * The type argument at index of the class's generic superclass, or null when the superclass
     * is used raw.
     */
    public static Class getModelClazz(Class<?> clazz, int index) {
        return getTypeArgument(clazz, index);
    }

    public static Class getPresnterClazz(Class<?> clazz, int index) {
        return getTypeArgument(clazz, index);
    }

    private static Class getTypeArgument(Class<?> clazz, int index) {
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        if (index < 0 || index >= arguments.length || !(arguments[index] instanceof Class)) {
            return null;
        }
        return (Class) arguments[index];
    }

    public Object presenter(Class clazz) {
        return newInstance(clazz);
    }

    public void bindModel(Class modelClazz, BasePresenter presenter) {
        presenter.attachModel((BaseModel) newInstance(modelClazz));
    }

    public void bindView(BaseView view, BasePresenter presenter) {
        presenter.attachView(view);
    }

    public void unbindView(BaseView view, BasePresenter presenter) {
        presenter.detachView();
    }

    public void unbindModel(Class modelClazz, BasePresenter presenter) {
        presenter.detachModel();
    }

    private static Object newInstance(Class clazz) {
        try {
            return clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create " + clazz, e);
        }
    }
}
