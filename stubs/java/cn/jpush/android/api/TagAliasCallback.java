/*
 * Stand-in for the JPush SDK 3.x (cn.jpush.android.api), which no registry serves; its native
 * part is not loaded. Written from the app's callers: told how setting an alias went.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
