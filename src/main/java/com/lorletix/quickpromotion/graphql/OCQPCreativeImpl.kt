/*
 * Views a creative's JSON as typed fields, and each getter reads its key when called. Nested
 * objects come back as wrapper classes over their own JSON: the image, every bullet list entry
 * with its two icons and subtitle action data, and three action holders that all convert to the
 * same OCQPAction shape. Object and string getters are nullable, while list getters use a non-null
 * list type.
 */
package com.lorletix.quickpromotion.graphql

import com.crossapp.graphql.oculus.enums.GraphQLXFBQPBulletListItemAction
import com.facebook.graphql.minimal.model.MinimalFragmentModel
import com.google.common.collect.ImmutableList
import org.json.JSONObject

/** A simple creative: texts, its three actions, an image and a bullet list. */
class OCQPCreativeImpl(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPCreative {

    override fun getAutoSizeImage(): OCQPCreative.AutoSizeImage? =
        getNullableTree("auto_size_image", AutoSizeImage::class.java)

    /**
     * The out projection lets the list hold the concrete BulletList class where the interface type
     * is declared. The Kotlin list type itself is not nullable.
     */
    override fun getBulletList(): ImmutableList<out OCQPCreative.BulletList> =
        getTreeList("bullet_list", BulletList::class.java)

    override fun getContentText(): String? = getNullableString("content_text")

    override fun getDismissAction(): OCQPCreative.DismissAction? =
        getNullableTree("dismiss_action", DismissAction::class.java)

    override fun getPrimaryAction(): OCQPCreative.PrimaryAction? =
        getNullableTree("primary_action", PrimaryAction::class.java)

    override fun getSecondaryAction(): OCQPCreative.SecondaryAction? =
        getNullableTree("secondary_action", SecondaryAction::class.java)

    override fun getTitleText(): String? = getNullableString("title_text")

    /**
     * Height, width and scale are primitives, so their has methods are what tell a real zero from
     * a missing field. The silhouette flag works the same way through hasIsSilhouette.
     */
    class AutoSizeImage(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPCreative.AutoSizeImage {
        override fun getDimensionlessCacheKey(): String? = getNullableString("dimensionless_cache_key")

        override fun getHeight(): Int = getInt("height")

        override fun getMimeType(): String? = getNullableString("mime_type")

        override fun getName(): String? = getNullableString("name")

        override fun getScale(): Double = getDouble("scale")

        override fun getUri(): String? = getNullableString("uri")

        override fun getWidth(): Int = getInt("width")

        override fun hasHeight(): Boolean = hasFieldValue("height")

        override fun hasIsSilhouette(): Boolean = hasFieldValue("is_silhouette")

        override fun hasScale(): Boolean = hasFieldValue("scale")

        override fun hasWidth(): Boolean = hasFieldValue("width")

        override fun isSilhouette(): Boolean = getBoolean("is_silhouette")
    }

    /**
     * One entry of the bullet list. It holds a title, a subtitle, an optional clickable part of
     * the subtitle with its action data, and an icon and a dark icon of the same shape.
     */
    class BulletList(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPCreative.BulletList {
        override fun getDarkIcon(): OCQPCreative.BulletList.DarkIcon? = getNullableTree("dark_icon", DarkIcon::class.java)

        override fun getIcon(): OCQPCreative.BulletList.Icon? = getNullableTree("icon", Icon::class.java)

        override fun getSubtitle(): String? = getNullableString("subtitle")

        override fun getSubtitleClickActionData(): OCQPCreative.BulletList.SubtitleClickActionData? =
            getNullableTree("subtitle_click_action_data", SubtitleClickActionData::class.java)

        override fun getSubtitleClickableText(): String? = getNullableString("subtitle_clickable_text")

        override fun getTitle(): String? = getNullableString("title")

        /**
         * Has the same fields as Icon; the two classes differ only in the interface they
         * implement.
         */
        class DarkIcon(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPCreative.BulletList.DarkIcon {
            override fun getHeight(): Int = getInt("height")

            override fun getUri(): String? = getNullableString("uri")

            override fun getWidth(): Int = getInt("width")

            override fun hasHeight(): Boolean = hasFieldValue("height")

            override fun hasWidth(): Boolean = hasFieldValue("width")
        }

        class Icon(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPCreative.BulletList.Icon {
            override fun getHeight(): Int = getInt("height")

            override fun getUri(): String? = getNullableString("uri")

            override fun getWidth(): Int = getInt("width")

            override fun hasHeight(): Boolean = hasFieldValue("height")

            override fun hasWidth(): Boolean = hasFieldValue("width")
        }

        /**
         * Pairs an action enum with a url, and both are nullable.
         */
        class SubtitleClickActionData(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPCreative.BulletList.SubtitleClickActionData {
            override fun getAction(): GraphQLXFBQPBulletListItemAction? =
                getNullableEnum("action", GraphQLXFBQPBulletListItemAction.UNSET_OR_UNRECOGNIZED_ENUM_VALUE)

            override fun getUrl(): String? = getNullableString("url")
        }
    }

    /**
     * Each action holder builds a new OCQPActionImpl over its own raw model on every call.
     * Dismiss, primary and secondary actions therefore share one action shape and differ only by
     * key.
     */
    class DismissAction(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPCreative.DismissAction {
        override fun asOCQPAction(): OCQPAction = OCQPActionImpl(mRawModel)
    }

    class PrimaryAction(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPCreative.PrimaryAction {
        override fun asOCQPAction(): OCQPAction = OCQPActionImpl(mRawModel)
    }

    class SecondaryAction(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQPCreative.SecondaryAction {
        override fun asOCQPAction(): OCQPAction = OCQPActionImpl(mRawModel)
    }
}
