/*
 * Resolves data-binding objects for the 25 layouts listed here. getDataBinder turns an R.layout id
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and
 * constructs the matching BindingImpl class. getLayoutId runs the reverse path, from a root tag
 * string to an R.layout id, through InnerLayoutIdLookup. convertBrIdToString names binding
 * property ids through InnerBrLookup. All three tables are filled in static initializers, and the
 * layout tables must agree entry for entry with the switch cases, or a layout resolves to null or
 * throws.
 */
package com.bh.blackhole;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivivio.bd.R;
import com.bh.blackhole.databinding.BhActivityBaseMatchBindingImpl;
import com.bh.blackhole.databinding.BhActivityChatBindingImpl;
import com.bh.blackhole.databinding.BhActivityCommentBindingImpl;
import com.bh.blackhole.databinding.BhActivityConstellationBindingImpl;
import com.bh.blackhole.databinding.BhActivityEditBindingImpl;
import com.bh.blackhole.databinding.BhActivityEmptyBindingImpl;
import com.bh.blackhole.databinding.BhActivityFeedbackBindingImpl;
import com.bh.blackhole.databinding.BhActivityGraphicBindingImpl;
import com.bh.blackhole.databinding.BhActivityHobbyBindingImpl;
import com.bh.blackhole.databinding.BhActivityLoginBindingImpl;
import com.bh.blackhole.databinding.BhActivityMessageBindingImpl;
import com.bh.blackhole.databinding.BhActivityMyTopicBindingImpl;
import com.bh.blackhole.databinding.BhActivityPerfectUserInfoBindingImpl;
import com.bh.blackhole.databinding.BhActivityPhotoListBindingImpl;
import com.bh.blackhole.databinding.BhActivityReleaseBindingImpl;
import com.bh.blackhole.databinding.BhActivitySettingBindingImpl;
import com.bh.blackhole.databinding.BhActivityTopicItemInfoBindingImpl;
import com.bh.blackhole.databinding.BhActivityUserInfoBindingImpl;
import com.bh.blackhole.databinding.BhActivityVideoBindingImpl;
import com.bh.blackhole.databinding.BhActivityWebBindingImpl;
import com.bh.blackhole.databinding.BhDialogMatchSuccessBindingImpl;
import com.bh.blackhole.databinding.BhFragmentForumBindingImpl;
import com.bh.blackhole.databinding.BhFragmentMatchBindingImpl;
import com.bh.blackhole.databinding.BhFragmentMyBindingImpl;
import com.bh.blackhole.databinding.BhViewForumBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper that holds no per-instance state: every
 * override is a table lookup or a constructor call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 25 and none of them is 0. SparseIntArray.get returns 0 for an absent
   * key, so the greater-than-zero test in both getDataBinder overloads reads 0 as an unmapped
   * layout. Each value must stay unique and must keep both its put in the static block and its
   * case label in the switch.
   */
  private static final int LAYOUT_BHACTIVITYBASEMATCH = 1;

  private static final int LAYOUT_BHACTIVITYCOMMENT = 2;

  private static final int LAYOUT_BHACTIVITYCONSTELLATION = 3;

  private static final int LAYOUT_BHACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_BHACTIVITYGRAPHIC = 5;

  private static final int LAYOUT_BHACTIVITYHOBBY = 6;

  private static final int LAYOUT_BHACTIVITYMYTOPIC = 7;

  private static final int LAYOUT_BHACTIVITYPERFECTUSERINFO = 8;

  private static final int LAYOUT_BHACTIVITYPHOTOLIST = 9;

  private static final int LAYOUT_BHACTIVITYRELEASE = 10;

  private static final int LAYOUT_BHACTIVITYSETTING = 11;

  private static final int LAYOUT_BHACTIVITYTOPICITEMINFO = 12;

  private static final int LAYOUT_BHACTIVITYUSERINFO = 13;

  private static final int LAYOUT_BHACTIVITYVIDEO = 14;

  private static final int LAYOUT_BHACTIVITYWEB = 15;

  private static final int LAYOUT_BHDIALOGMATCHSUCCESS = 16;

  private static final int LAYOUT_BHFRAGMENTFORUM = 17;

  private static final int LAYOUT_BHFRAGMENTMATCH = 18;

  private static final int LAYOUT_BHFRAGMENTMY = 19;

  private static final int LAYOUT_BHVIEWFORUM = 20;

  /**
   * Ids continue at 21 after the first twenty constants; only uniqueness and nonzero values
   * matter, not the order.
   */
  private static final int LAYOUT_BHACTIVITYCHAT = 21;

  private static final int LAYOUT_BHACTIVITYEDIT = 22;

  private static final int LAYOUT_BHACTIVITYEMPTY = 23;

  private static final int LAYOUT_BHACTIVITYLOGIN = 24;

  private static final int LAYOUT_BHACTIVITYMESSAGE = 25;

  /**
   * Maps R.layout ids to the local constants above. Its capacity of 25 matches the 25 puts in the
   * static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once at class initialization, before any lookup can happen. A layout left out of this
    // block makes getDataBinder return null for it even though its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_base_match, LAYOUT_BHACTIVITYBASEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_comment, LAYOUT_BHACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_constellation, LAYOUT_BHACTIVITYCONSTELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_feedback, LAYOUT_BHACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_graphic, LAYOUT_BHACTIVITYGRAPHIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_hobby, LAYOUT_BHACTIVITYHOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_my_topic, LAYOUT_BHACTIVITYMYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_perfect_user_info, LAYOUT_BHACTIVITYPERFECTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_photo_list, LAYOUT_BHACTIVITYPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_release, LAYOUT_BHACTIVITYRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_setting, LAYOUT_BHACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_topic_item_info, LAYOUT_BHACTIVITYTOPICITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_user_info, LAYOUT_BHACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_video, LAYOUT_BHACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_web, LAYOUT_BHACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_dialog_match_success, LAYOUT_BHDIALOGMATCHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_fragment_forum, LAYOUT_BHFRAGMENTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_fragment_match, LAYOUT_BHFRAGMENTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_fragment_my, LAYOUT_BHFRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_view_forum, LAYOUT_BHVIEWFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_chat, LAYOUT_BHACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_edit, LAYOUT_BHACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_empty, LAYOUT_BHACTIVITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_login, LAYOUT_BHACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bh_activity_message, LAYOUT_BHACTIVITYMESSAGE);
  }

  /**
   * Returns the binding for a single root view in three steps. The layout id is narrowed to a
   * local constant, the root tag must then match that layout's expected tag exactly, and only
   * after that is the binding built from the given component and view. For example,
   * R.layout.bh_activity_web maps to 15, the tag must equal "layout/bh_activity_web_0", and a
   * BhActivityWebBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, which skips straight to the null return without reading
    // the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for mapped layouts. A mapped layout whose root has no tag fails with
      // a RuntimeException before the switch, which separates a missing tag from a wrong one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its expected tag string with the actual tag using equals, so a
      // non-String tag or a tag from another layout never matches. Such a tag ends in an
      // IllegalArgumentException that names the expected layout and quotes the received tag. Every
      // case either returns or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        // For example, a root tagged "layout/bh_activity_comment_0" that arrives with
        // R.layout.bh_activity_base_match lands in this case and throws, because the tag belongs
        // to another layout.
        case  LAYOUT_BHACTIVITYBASEMATCH: {
          if ("layout/bh_activity_base_match_0".equals(tag)) {
            return new BhActivityBaseMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_base_match is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYCOMMENT: {
          if ("layout/bh_activity_comment_0".equals(tag)) {
            return new BhActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYCONSTELLATION: {
          if ("layout/bh_activity_constellation_0".equals(tag)) {
            return new BhActivityConstellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_constellation is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYFEEDBACK: {
          if ("layout/bh_activity_feedback_0".equals(tag)) {
            return new BhActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYGRAPHIC: {
          if ("layout/bh_activity_graphic_0".equals(tag)) {
            return new BhActivityGraphicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_graphic is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYHOBBY: {
          if ("layout/bh_activity_hobby_0".equals(tag)) {
            return new BhActivityHobbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_hobby is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYMYTOPIC: {
          if ("layout/bh_activity_my_topic_0".equals(tag)) {
            return new BhActivityMyTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_my_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYPERFECTUSERINFO: {
          if ("layout/bh_activity_perfect_user_info_0".equals(tag)) {
            return new BhActivityPerfectUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_perfect_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYPHOTOLIST: {
          if ("layout/bh_activity_photo_list_0".equals(tag)) {
            return new BhActivityPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYRELEASE: {
          if ("layout/bh_activity_release_0".equals(tag)) {
            return new BhActivityReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_release is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYSETTING: {
          if ("layout/bh_activity_setting_0".equals(tag)) {
            return new BhActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYTOPICITEMINFO: {
          if ("layout/bh_activity_topic_item_info_0".equals(tag)) {
            return new BhActivityTopicItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_topic_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYUSERINFO: {
          if ("layout/bh_activity_user_info_0".equals(tag)) {
            return new BhActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYVIDEO: {
          if ("layout/bh_activity_video_0".equals(tag)) {
            return new BhActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYWEB: {
          if ("layout/bh_activity_web_0".equals(tag)) {
            return new BhActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BHDIALOGMATCHSUCCESS: {
          if ("layout/bh_dialog_match_success_0".equals(tag)) {
            return new BhDialogMatchSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_dialog_match_success is invalid. Received: " + tag);
        }
        case  LAYOUT_BHFRAGMENTFORUM: {
          if ("layout/bh_fragment_forum_0".equals(tag)) {
            return new BhFragmentForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_fragment_forum is invalid. Received: " + tag);
        }
        case  LAYOUT_BHFRAGMENTMATCH: {
          if ("layout/bh_fragment_match_0".equals(tag)) {
            return new BhFragmentMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_fragment_match is invalid. Received: " + tag);
        }
        case  LAYOUT_BHFRAGMENTMY: {
          if ("layout/bh_fragment_my_0".equals(tag)) {
            return new BhFragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_BHVIEWFORUM: {
          if ("layout/bh_view_forum_0".equals(tag)) {
            return new BhViewForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_view_forum is invalid. Received: " + tag);
        }
        // Cases 21 to 25 follow the same compare-then-construct pattern as the cases above.
        case  LAYOUT_BHACTIVITYCHAT: {
          if ("layout/bh_activity_chat_0".equals(tag)) {
            return new BhActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYEDIT: {
          if ("layout/bh_activity_edit_0".equals(tag)) {
            return new BhActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYEMPTY: {
          if ("layout/bh_activity_empty_0".equals(tag)) {
            return new BhActivityEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYLOGIN: {
          if ("layout/bh_activity_login_0".equals(tag)) {
            return new BhActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_BHACTIVITYMESSAGE: {
          if ("layout/bh_activity_message_0".equals(tag)) {
            return new BhActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bh_activity_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table, because the switch covers all 25
    // mapped values and each of its cases returns or throws.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. After its checks it returns null on
   * every path, so none of these layouts is resolved through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for mapped layouts. A missing tag still
      // throws a RuntimeException even though no binding would be built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. A null tag and an unknown tag both yield 0,
   * so callers can treat 0 as "no layout". For example, "layout/bh_fragment_my_0" returns
   * R.layout.bh_fragment_my.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so a missed key returns 0 instead of
    // throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding property id through InnerBrLookup. Ids outside 0 to 20 are absent from the
   * SparseArray and come back as null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call that holds a fresh base-adapters mapper, so the data binding
   * framework can also resolve the layouts and ids that mapper knows about.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property-name table indexed by binding property id. Its capacity of 21 matches the 21 puts,
   * which fill ids 0 to 20 with no gaps; after id 0 the names are in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is the "_all" entry, the data binding name used when every property of a bound object
      // is reported as changed.
      sKeys.put(0, "_all");
      sKeys.put(1, "commentHandler");
      sKeys.put(2, "constellation");
      sKeys.put(3, "feedBackHandler");
      sKeys.put(4, "forumHandler");
      sKeys.put(5, "graphicHandler");
      sKeys.put(6, "hobbyHandler");
      sKeys.put(7, "itemEventHandler");
      sKeys.put(8, "matchBaseHandler");
      sKeys.put(9, "model");
      sKeys.put(10, "myHandler");
      sKeys.put(11, "perfectHandler");
      sKeys.put(12, "photoHandler");
      sKeys.put(13, "releaseHandler");
      sKeys.put(14, "settingHandler");
      sKeys.put(15, "successHandler");
      sKeys.put(16, "topicItemHandler");
      sKeys.put(17, "userInfoHandler");
      sKeys.put(18, "videoHandler");
      sKeys.put(19, "viewHolder");
      sKeys.put(20, "webHandler");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Each key is the same tag string that the matching
   * getDataBinder case requires, so a tag accepted there maps back here to the same R.layout id.
   * Its capacity of 25 matches the 25 puts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/bh_activity_base_match_0", R.layout.bh_activity_base_match);
      sKeys.put("layout/bh_activity_comment_0", R.layout.bh_activity_comment);
      sKeys.put("layout/bh_activity_constellation_0", R.layout.bh_activity_constellation);
      sKeys.put("layout/bh_activity_feedback_0", R.layout.bh_activity_feedback);
      sKeys.put("layout/bh_activity_graphic_0", R.layout.bh_activity_graphic);
      sKeys.put("layout/bh_activity_hobby_0", R.layout.bh_activity_hobby);
      sKeys.put("layout/bh_activity_my_topic_0", R.layout.bh_activity_my_topic);
      sKeys.put("layout/bh_activity_perfect_user_info_0", R.layout.bh_activity_perfect_user_info);
      sKeys.put("layout/bh_activity_photo_list_0", R.layout.bh_activity_photo_list);
      sKeys.put("layout/bh_activity_release_0", R.layout.bh_activity_release);
      sKeys.put("layout/bh_activity_setting_0", R.layout.bh_activity_setting);
      sKeys.put("layout/bh_activity_topic_item_info_0", R.layout.bh_activity_topic_item_info);
      sKeys.put("layout/bh_activity_user_info_0", R.layout.bh_activity_user_info);
      sKeys.put("layout/bh_activity_video_0", R.layout.bh_activity_video);
      sKeys.put("layout/bh_activity_web_0", R.layout.bh_activity_web);
      sKeys.put("layout/bh_dialog_match_success_0", R.layout.bh_dialog_match_success);
      sKeys.put("layout/bh_fragment_forum_0", R.layout.bh_fragment_forum);
      sKeys.put("layout/bh_fragment_match_0", R.layout.bh_fragment_match);
      sKeys.put("layout/bh_fragment_my_0", R.layout.bh_fragment_my);
      sKeys.put("layout/bh_view_forum_0", R.layout.bh_view_forum);
      sKeys.put("layout/bh_activity_chat_0", R.layout.bh_activity_chat);
      sKeys.put("layout/bh_activity_edit_0", R.layout.bh_activity_edit);
      sKeys.put("layout/bh_activity_empty_0", R.layout.bh_activity_empty);
      sKeys.put("layout/bh_activity_login_0", R.layout.bh_activity_login);
      sKeys.put("layout/bh_activity_message_0", R.layout.bh_activity_message);
    }
  }
}
