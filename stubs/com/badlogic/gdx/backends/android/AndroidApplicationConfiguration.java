// Stand-in for libGDX's AndroidApplicationConfiguration: the launcher only constructs it.
package com.badlogic.gdx.backends.android;

/**
 * Backend configuration; the stand-in backend has nothing to configure.
 */
public class AndroidApplicationConfiguration {
}
