/*
 * A Gson type token for Set<Integer>, used to rebuild the saved poster tag ids.
 */
package app.session;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class PosterTagIdSetType extends TypeToken<Set<Integer>> {
}
