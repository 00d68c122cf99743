// Stand-in for the B4A JavaObject library: reflection on any object, class or constructor.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** A class by name; "a.b.Outer.Inner" also finds the nested class a.b.Outer$Inner. */
	static Class<?> classForName(String name) throws ClassNotFoundException {
		while (true) {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e) {
				int dot = name.lastIndexOf('.');
				if (dot < 0)
					throw e;
				name = name.substring(0, dot) + "$" + name.substring(dot + 1);
			}
		}
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classForName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : classForName(className).getConstructors()) {
			if (matches(c.getParameterTypes(), a)) {
				setObject(c.newInstance(a));
				return this;
			}
		}
		throw new RuntimeException("Constructor not found: " + className);
	}

	public JavaObject InitializeContext(BA ba) {
		setObject(ba.activity != null ? ba.activity : ba.context);
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		Object o = getObject();
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		for (; c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && matches(m.getParameterTypes(), a)
						&& (!(o instanceof Class) || Modifier.isStatic(m.getModifiers()))) {
					m.setAccessible(true);
					return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : o, a);
				}
			}
		}
		throw new RuntimeException("Method not found: " + name);
	}

	public Object GetField(String name) throws Exception {
		Object o = getObject();
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		Field f = c.getField(name);
		return f.get(Modifier.isStatic(f.getModifiers()) ? null : o);
	}

	private static boolean matches(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = box(types[i]);
			if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> t) {
		if (!t.isPrimitive())
			return t;
		if (t == int.class)
			return Integer.class;
		if (t == long.class)
			return Long.class;
		if (t == boolean.class)
			return Boolean.class;
		if (t == float.class)
			return Float.class;
		if (t == double.class)
			return Double.class;
		if (t == byte.class)
			return Byte.class;
		if (t == short.class)
			return Short.class;
		return Character.class;
	}
}
