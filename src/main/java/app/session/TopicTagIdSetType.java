/*
 * A Gson type token for Set<Integer>, used to rebuild the saved topic tag ids.
 */
package app.session;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class TopicTagIdSetType extends TypeToken<Set<Integer>> {
}
