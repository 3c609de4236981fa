/*
 * A Gson type token for List<TopicTag>, used to parse the stored topic tags.
 */
package app.session;

import com.soldavel.visitcard.model.TopicTag;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TopicTagListType extends TypeToken<List<TopicTag>> {
}
