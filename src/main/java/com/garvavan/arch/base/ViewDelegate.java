/*
 * Wraps a view in a dynamic proxy of its MvpView interface while holding the view only weakly. The
 * constructor finds the interface, getProxy builds the proxy once, and detach clears the
 * reference, after which every call returns null.
 */
package com.garvavan.arch.base;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ViewDelegate<T extends MvpView> {
	private WeakReference<T> viewRef;
	private Class<T> viewInterface;

	private T proxy;


	public ViewDelegate(T view) {
		viewRef = new WeakReference<T>(view);
		resolveViewInterface(view);
	}

	private void resolveViewInterface(T view) {
		findViewInterface(view.getClass());
	}

	/**
	 * Direct interfaces are checked first and the first MvpView subtype wins; otherwise the search
	 * climbs superclasses until it reaches a name containing android. For example, a plain
	 * subclass of MvpListActivity resolves to ListDataView.
	 */
	private void findViewInterface(Class typeOfT) {
		Class[] interfaces = typeOfT.getInterfaces();
        for (Class aClass : interfaces) {
            if (MvpView.class.isAssignableFrom(aClass)) {
                viewInterface = aClass;
                return;
            }
        }
		Class superClass = typeOfT.getSuperclass();
		if (superClass != null && !superClass.getName().contains("android.")) {
			findViewInterface(superClass);
		}
	}

	public T getProxy() {
		if (proxy == null) {
			proxy = (T) Proxy.newProxyInstance(
					viewInterface.getClassLoader(),
					new Class[] { viewInterface },
					new InvocationHandler() {
						@Override
						public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
							T view = viewRef.get();
							if (view != null) {
								return method.invoke(view, objects);
							}
							return null;
						}
					});
		}
		return proxy;
	}

	public void detach() {
		viewRef.clear();
	}
}
