/*
 * A process-wide cache of the signed-in user, the poster and topic tag lists, and the tag ids
 * chosen for display, all backed by default preferences as JSON strings. getInstance creates it on
 * first use, and the constructor loads the four tag collections immediately, while user info is
 * read lazily. Save methods replace the value in memory and write it to preferences. Load methods
 * go back to preferences whenever the cached value is null or empty. clearSession empties memory
 * but leaves preferences alone.
 */
package app.session;

import app.common.ConvertUtils;
import app.common.PreferenceUtils;

import android.text.TextUtils;

import com.soldavel.visitcard.model.PosterTag;
import com.soldavel.visitcard.model.TopicTag;
import com.soldavel.visitcard.model.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PosterDataManager {
    /**
     * The JVM initializes InstanceHolder on the first getInstance call, so the single instance is
     * created once without explicit locking.
     */
    static class InstanceHolder {
        private static final PosterDataManager instance = new PosterDataManager();
    }

    /**
     * Filled lazily from the userInfo preference by getUserInfo; setUserInfo changes only this
     * field, not the stored copy.
     */
    private UserInfo userInfo;
    private List<PosterTag> posterTags;
    private List<TopicTag> topicTags;
    private Set<Integer> selectedPosterTagIds;//所有选择的标签
    private Set<Integer> selectedTopicTagIds;//所有选择的话题

    private PosterDataManager() {
        init();
    }

    public static PosterDataManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The tag lists must load before the id sets: when no ids are saved, the id loaders default to
     * every loaded tag, so reversing the order would make both defaults empty.
     */
    private void init() {
        posterTags = loadPosterTags();
        topicTags = loadTopicTags();
        selectedPosterTagIds = loadPosterTagIds();
        selectedTopicTagIds = loadTopicTagIds();
    }

    /**
     * Returns "" instead of null when no user info exists in memory or in preferences.
     */
    public String getToken() {
        if (null == userInfo) {
            userInfo = getUserInfo();
        }
        if (null != userInfo) {
            return userInfo.getAuthToken();
        } else {
            return "";
        }
    }

    /**
     * Uses the same lazy lookup as getToken and returns 0 when no user is stored.
     */
    public int getUserSysNo() {
        if (null == userInfo) {
            userInfo = getUserInfo();
        }
        if (null != userInfo) {
            return userInfo.getUserSysNo();
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 without stored user info, and loadBlogList sends that 0 unchanged.
     */
    public int getCompanySysNo() {
        if (null == userInfo) {
            userInfo = getUserInfo();
        }
        if (null != userInfo) {
            return userInfo.getCompanySysNo();
        } else {
            return 0;
        }
    }

    /**
     * Parses the JSON in the userInfo preference only while the field is null. An empty or missing
     * preference leaves it null, which the getters above turn into defaults. Unlike the tag
     * methods, this one is not synchronized.
     */
    public UserInfo getUserInfo() {
        if (null == userInfo) {
            String data = PreferenceUtils.getDefaultString(ConvertUtils.getContext(), "userInfo");
            if (!TextUtils.isEmpty(data)) {
                userInfo = ConvertUtils.fromJson(data, UserInfo.class);
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 加载所有标签
     */
    public synchronized List<PosterTag> loadPosterTags() {
        // An empty list counts as not loaded, so after clearSession the next call reads
        // poster_tags_all again; if that preference is also empty, the empty in-memory list is
        // returned.
        if (null == posterTags || posterTags.size() == 0) {
            String tagStr = PreferenceUtils.getDefaultString(ConvertUtils.getContext(), "poster_tags_all");
            if (!TextUtils.isEmpty(tagStr)) {
                posterTags = ConvertUtils.fromJson(tagStr, new PosterTagListType().getType());
            }
        }
        return posterTags;
    }

    /**
     * 加载所有话题
     */
    public synchronized List<TopicTag> loadTopicTags() {
        // Uses the same reload rule as loadPosterTags, with the topic_tags_all preference.
        if (null == topicTags || topicTags.size() == 0) {
            String tagStr = PreferenceUtils.getDefaultString(ConvertUtils.getContext(), "topic_tags_all");
            if (!TextUtils.isEmpty(tagStr)) {
                topicTags = ConvertUtils.fromJson(tagStr, new TopicTagListType().getType());
            }
        }
        return topicTags;
    }

    /**
     * 保存所有标签
     */
    public synchronized void savePosterTags(List<PosterTag> posterTags) {
        // The given list is kept by reference and the company tag is appended to it, so the
        // caller's list changes too, and saving the same list object twice adds the tag twice.
        this.posterTags = posterTags;
        this.posterTags.add(PosterTag.getCompanyTag());
        PreferenceUtils.putString(ConvertUtils.getContext(), "poster_tags_all", ConvertUtils.toJson(this.posterTags));
    }

    /**
     * 保存所有话题
     */
    public synchronized void saveTopicTags(List<TopicTag> topicTags) {
        // Unlike savePosterTags, this adds no extra tag before storing.
        this.topicTags = topicTags;
        PreferenceUtils.putString(ConvertUtils.getContext(), "topic_tags_all", ConvertUtils.toJson(this.topicTags));
    }

    /**
     * 保存选择的所有标签编号
     */
    public synchronized void savePosterTagIds(Set<Integer> selectedTags) {
        // Keeps the caller's set by reference, so later changes to that set also change the
        // in-memory selection until the next save.
        this.selectedPosterTagIds = selectedTags;
        PreferenceUtils.putString(ConvertUtils.getContext(), "poster_tags_no", ConvertUtils.toJson(selectedPosterTagIds));
    }

    /**
     * 保存选择的所有话题编号
     */
    public synchronized void saveTopicTagIds(Set<Integer> selectedTags) {
        this.selectedTopicTagIds = selectedTags;
        PreferenceUtils.putString(ConvertUtils.getContext(), "topic_tags_no", ConvertUtils.toJson(selectedTopicTagIds));
    }

    /**
     * 加载选择的所有标签编号，未保存时默认全选
     */
    public synchronized Set<Integer> loadPosterTagIds() {
        // Saved ids take precedence; only an empty poster_tags_no falls back to every known tag,
        // and that default is not written back. Example: tags with sysNo 3 and 7 and nothing saved
        // give {3, 7}, while no loaded tags give an empty set.
        if (null == selectedPosterTagIds || selectedPosterTagIds.size() == 0) {
            String tagStr = PreferenceUtils.getDefaultString(ConvertUtils.getContext(), "poster_tags_no");
            if (!TextUtils.isEmpty(tagStr)) {
                selectedPosterTagIds = ConvertUtils.fromJson(tagStr, new PosterTagIdSetType().getType());
            } else {
                selectedPosterTagIds = new HashSet<>();
                if (null != posterTags && posterTags.size() > 0) {
                    for (PosterTag tag: posterTags) {
                        selectedPosterTagIds.add(tag.getSysNo());
                    }
                }
            }
        }
        return selectedPosterTagIds;
    }
    /**
     * 加载选择的所有话题编号，未保存时默认全选
     */
    public synchronized Set<Integer> loadTopicTagIds() {
        // Uses the same fallback as loadPosterTagIds, with topic_tags_no and topicTags.
        if (null == selectedTopicTagIds || selectedTopicTagIds.size() == 0) {
            String tagStr = PreferenceUtils.getDefaultString(ConvertUtils.getContext(), "topic_tags_no");
            if (!TextUtils.isEmpty(tagStr)) {
                selectedTopicTagIds = ConvertUtils.fromJson(tagStr, new TopicTagIdSetType().getType());
            } else {
                selectedTopicTagIds = new HashSet<>();
                if (null != topicTags && topicTags.size() > 0) {
                    for (TopicTag tag: topicTags) {
                        selectedTopicTagIds.add(tag.getSysNo());
                    }
                }
            }
        }
        return selectedTopicTagIds;
    }

    /**
     * 获取未被隐藏的标签
     */
    public synchronized List<PosterTag> getSelectedPosterTags() {
        // Returns null rather than an empty list when no poster tags are known.
        if (null == posterTags || posterTags.size() == 0) {
            return null;
        }

        // An empty selection is reloaded, which falls back to all tags when nothing is saved. The
        // result keeps the order of posterTags.
        if (selectedPosterTagIds.size() == 0) {
            selectedPosterTagIds = loadPosterTagIds();
        }

        List<PosterTag> result = new ArrayList<>();
        for (PosterTag tag: posterTags) {
            if (selectedPosterTagIds.contains(tag.getSysNo())) {
                result.add(tag);
            }
        }
        return result;
    }

    /**
     * 获取未被隐藏的话题
     */
    public synchronized List<TopicTag> getSelectedTopicTags() {
        // Returns null when no topic tags are known, matching getSelectedPosterTags.
        if (null == topicTags || topicTags.size() == 0) {
            return null;
        }

        if (selectedTopicTagIds.size() == 0) {
            selectedTopicTagIds = loadTopicTagIds();
        }

        // Filters topicTags in their stored order, keeping only the tags whose sysNo is in the
        // selection.
        List<TopicTag> result = new ArrayList<>();
        for (TopicTag tag: topicTags) {
            if (selectedTopicTagIds.contains(tag.getSysNo())) {
                result.add(tag);
            }
        }
        return result;
    }

    /**
     * Empties the cached collections in place, so lists and sets handed out earlier become empty
     * too. Preferences are not touched, so the lazy loaders and getUserInfo will read the stored
     * values again.
     */
    public void clearSession() {
        userInfo = null;
        if (null != posterTags) {
            posterTags.clear();
        }
        if (null != topicTags) {
            topicTags.clear();
        }
        if (null != selectedPosterTagIds) {
            selectedPosterTagIds.clear();
        }
        if (null != selectedTopicTagIds) {
            selectedTopicTagIds.clear();
        }
    }

}
