/*
 * Binds the item_knowledge_base_categories layout to typed fields, so callers can reach each
 * TextView, ImageView and container without doing their own id lookups. Both inflate overloads end
 * in bind. bind looks up seventeen child views by id in a fixed order under the given root and
 * casts the root itself to RelativeLayout. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource id, so a binding object exists only when every
 * field has been set. Instances hold view references and nothing else.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemKnowledgeBaseCategoriesBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as kbItemContainer, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemKbArticleCount;

  @NonNull
  public final TextView itemKbTextArticle;

  @NonNull
  public final TextView itemKbTextArticles;

  /**
   * A separate view from itemKbArticleCount, bound from its own id kb_item_article_count; the two
   * are not aliases.
   */
  @NonNull
  public final TextView kbItemArticleCount;

  @NonNull
  public final LinearLayout kbItemArticleCountContainer;

  @NonNull
  public final TextView kbItemArticleUpdatedOn;

  @NonNull
  public final LinearLayout kbItemAuthorContainer;

  @NonNull
  public final ImageView kbItemAuthorImage;

  @NonNull
  public final TextView kbItemAuthorName;

  @NonNull
  public final ImageView kbItemCategoryImage;

  @NonNull
  public final TextView kbItemCategoryUpdatedOn;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final RelativeLayout kbItemContainer;

  @NonNull
  public final TextView kbItemDesc;

  @NonNull
  public final TextView kbItemDescForSearch;

  @NonNull
  public final LinearLayout kbItemOnlyArticleCountContainer;

  @NonNull
  public final TextView kbItemPublishedInCategoryTitle;

  @NonNull
  public final LinearLayout kbItemPublishedInContainer;

  @NonNull
  public final TextView kbItemTitle;

  /**
   * Only bind calls this, and only after every argument has passed its null check; each reference
   * is stored as given.
   */
  private ItemKnowledgeBaseCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemKbArticleCount, @NonNull TextView itemKbTextArticle,
      @NonNull TextView itemKbTextArticles, @NonNull TextView kbItemArticleCount,
      @NonNull LinearLayout kbItemArticleCountContainer, @NonNull TextView kbItemArticleUpdatedOn,
      @NonNull LinearLayout kbItemAuthorContainer, @NonNull ImageView kbItemAuthorImage,
      @NonNull TextView kbItemAuthorName, @NonNull ImageView kbItemCategoryImage,
      @NonNull TextView kbItemCategoryUpdatedOn, @NonNull RelativeLayout kbItemContainer,
      @NonNull TextView kbItemDesc, @NonNull TextView kbItemDescForSearch,
      @NonNull LinearLayout kbItemOnlyArticleCountContainer,
      @NonNull TextView kbItemPublishedInCategoryTitle,
      @NonNull LinearLayout kbItemPublishedInContainer, @NonNull TextView kbItemTitle) {
    this.rootView = rootView;
    this.itemKbArticleCount = itemKbArticleCount;
    this.itemKbTextArticle = itemKbTextArticle;
    this.itemKbTextArticles = itemKbTextArticles;
    this.kbItemArticleCount = kbItemArticleCount;
    this.kbItemArticleCountContainer = kbItemArticleCountContainer;
    this.kbItemArticleUpdatedOn = kbItemArticleUpdatedOn;
    this.kbItemAuthorContainer = kbItemAuthorContainer;
    this.kbItemAuthorImage = kbItemAuthorImage;
    this.kbItemAuthorName = kbItemAuthorName;
    this.kbItemCategoryImage = kbItemCategoryImage;
    this.kbItemCategoryUpdatedOn = kbItemCategoryUpdatedOn;
    this.kbItemContainer = kbItemContainer;
    this.kbItemDesc = kbItemDesc;
    this.kbItemDescForSearch = kbItemDescForSearch;
    this.kbItemOnlyArticleCountContainer = kbItemOnlyArticleCountContainer;
    this.kbItemPublishedInCategoryTitle = kbItemPublishedInCategoryTitle;
    this.kbItemPublishedInContainer = kbItemPublishedInContainer;
    this.kbItemTitle = kbItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params built from a parent's attributes,
   * and nothing is attached.
   */
  @NonNull
  public static ItemKnowledgeBaseCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params; inflate always runs with attach set to
   * false. When attachToParent is true, the root is added afterwards by addView, so parent must
   * then be non-null.
   */
  @NonNull
  public static ItemKnowledgeBaseCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_base_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView with ViewBindings.findChildViewById, in field order. rootView must be
   * a RelativeLayout, since it is cast both for kbItemContainer and for the root; any other type
   * throws ClassCastException.
   */
  @NonNull
  public static ItemKnowledgeBaseCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The labelled block lets any failed lookup skip the return and fall through to the error
    // path, with id still set to the failing view's id.
    missingId: {
      id = R.id.item_kb_article_count;
      TextView itemKbArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (itemKbArticleCount == null) {
        break missingId;
      }

      id = R.id.item_kb_text_article;
      TextView itemKbTextArticle = ViewBindings.findChildViewById(rootView, id);
      if (itemKbTextArticle == null) {
        break missingId;
      }

      id = R.id.item_kb_text_articles;
      TextView itemKbTextArticles = ViewBindings.findChildViewById(rootView, id);
      if (itemKbTextArticles == null) {
        break missingId;
      }

      id = R.id.kb_item_article_count;
      TextView kbItemArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (kbItemArticleCount == null) {
        break missingId;
      }

      id = R.id.kb_item_article_count_container;
      LinearLayout kbItemArticleCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (kbItemArticleCountContainer == null) {
        break missingId;
      }

      id = R.id.kb_item_article_updated_on;
      TextView kbItemArticleUpdatedOn = ViewBindings.findChildViewById(rootView, id);
      if (kbItemArticleUpdatedOn == null) {
        break missingId;
      }

      id = R.id.kb_item_author_container;
      LinearLayout kbItemAuthorContainer = ViewBindings.findChildViewById(rootView, id);
      if (kbItemAuthorContainer == null) {
        break missingId;
      }

      id = R.id.kb_item_author_image;
      ImageView kbItemAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (kbItemAuthorImage == null) {
        break missingId;
      }

      id = R.id.kb_item_author_name;
      TextView kbItemAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (kbItemAuthorName == null) {
        break missingId;
      }

      id = R.id.kb_item_category_image;
      ImageView kbItemCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (kbItemCategoryImage == null) {
        break missingId;
      }

      id = R.id.kb_item_category_updated_on;
      TextView kbItemCategoryUpdatedOn = ViewBindings.findChildViewById(rootView, id);
      if (kbItemCategoryUpdatedOn == null) {
        break missingId;
      }

      // The root doubles as kbItemContainer. The cast happens here, before the remaining lookups,
      // so a wrong root type fails before kb_item_desc is searched.
      RelativeLayout kbItemContainer = (RelativeLayout) rootView;

      id = R.id.kb_item_desc;
      TextView kbItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (kbItemDesc == null) {
        break missingId;
      }

      id = R.id.kb_item_desc_for_search;
      TextView kbItemDescForSearch = ViewBindings.findChildViewById(rootView, id);
      if (kbItemDescForSearch == null) {
        break missingId;
      }

      id = R.id.kb_item_only_article_count_container;
      LinearLayout kbItemOnlyArticleCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (kbItemOnlyArticleCountContainer == null) {
        break missingId;
      }

      id = R.id.kb_item_published_in_category_title;
      TextView kbItemPublishedInCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (kbItemPublishedInCategoryTitle == null) {
        break missingId;
      }

      id = R.id.kb_item_published_in_container;
      LinearLayout kbItemPublishedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (kbItemPublishedInContainer == null) {
        break missingId;
      }

      id = R.id.kb_item_title;
      TextView kbItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (kbItemTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast root goes in twice, as
      // rootView and again as kbItemContainer.
      return new ItemKnowledgeBaseCategoriesBinding((RelativeLayout) rootView, itemKbArticleCount,
          itemKbTextArticle, itemKbTextArticles, kbItemArticleCount, kbItemArticleCountContainer,
          kbItemArticleUpdatedOn, kbItemAuthorContainer, kbItemAuthorImage, kbItemAuthorName,
          kbItemCategoryImage, kbItemCategoryUpdatedOn, kbItemContainer, kbItemDesc,
          kbItemDescForSearch, kbItemOnlyArticleCountContainer, kbItemPublishedInCategoryTitle,
          kbItemPublishedInContainer, kbItemTitle);
    }
    // Example: if kb_item_author_image is absent, the first seven lookups pass and id holds
    // R.id.kb_item_author_image when the block is left. The message then ends with that id's full
    // resource name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
