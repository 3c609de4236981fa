/*
 * A Gson type token for List<PosterTag>, used to parse the stored poster tags.
 */
package app.session;

import com.soldavel.visitcard.model.PosterTag;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PosterTagListType extends TypeToken<List<PosterTag>> {
}
