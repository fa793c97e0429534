/*
 * Stand-in for libGDX's Android backend (a renderer), which needs EGL and a GL surface that
 * Robolectric does not have. It runs the game on libGDX's headless backend, on its own thread as
 * on a device, with a GL that does nothing, the activity's display size, an input that keeps the
 * game's processor, and preferences in the app's own files dir.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashMap;

public class AndroidApplication extends Activity {

	private HeadlessApplication app;
	private ApplicationListener listener;
	private boolean resumedOnce;

	public void initialize(final ApplicationListener listener) {
		this.listener = listener;
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		final File prefsDir = getFilesDir();
		final MockGraphics graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return metrics.widthPixels;
			}

			@Override
			public int getHeight() {
				return metrics.heightPixels;
			}

			@Override
			public int getBackBufferWidth() {
				return metrics.widthPixels;
			}

			@Override
			public int getBackBufferHeight() {
				return metrics.heightPixels;
			}
		};
		final MockInput input = new MockInput() {
			private InputProcessor processor;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		app = new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void create() {
				Gdx.gl = Gdx.gl20 = noGL();
				Gdx.graphics = graphics;
				Gdx.input = input;
				listener.create();
			}

			@Override
			public void render() {
				graphics.updateTime();
				listener.render();
			}

			@Override
			public void dispose() {
				listener.dispose();
			}
		}) {
			private final HashMap<String, Preferences> preferences = new HashMap<String, Preferences>();

			@Override
			public ApplicationListener getApplicationListener() {
				return AndroidApplication.this.listener;
			}

			@Override
			public ApplicationType getType() {
				return ApplicationType.Android;
			}

			@Override
			public Preferences getPreferences(String name) {
				if (!preferences.containsKey(name))
					preferences.put(name, new HeadlessPreferences(new FileHandle(new File(prefsDir, name))));
				return preferences.get(name);
			}
		};
	}

	/** A GL20 that draws nothing: shaders compile and link, every int call answers 1. */
	private static GL20 noGL() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					// Only calls with three arguments whose third is an IntBuffer get a value
					// written: 1 for compile and link status and 0 for any other query. Real GL
					// writes the actual value of each query.
					if (args != null && args.length == 3 && args[2] instanceof IntBuffer) {
						int pname = (Integer) args[1];
						boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
						((IntBuffer) args[2]).put(0, ok ? 1 : 0);
					}
					Class<?> type = method.getReturnType();
					if (type == int.class)
						return 1;
					if (type == boolean.class)
						return false;
					if (type == float.class)
						return 0f;
					// Any object result, such as a shader info log or glGetString, is null here,
					// where real GL returns a string.
					return null;
				});
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (app != null)
			app.postRunnable(listener::pause);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (app != null && resumedOnce)
			app.postRunnable(listener::resume);
		resumedOnce = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (app != null)
			app.exit();
	}
}
