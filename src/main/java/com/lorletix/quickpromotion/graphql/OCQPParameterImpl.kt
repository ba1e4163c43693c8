/*
 * Wraps a JSON object for a quick-promotion parameter and exposes typed views of it. Every
 * property has a custom getter with no backing field, so each access reads the underlying model
 * again. The as... methods each compare typeTag() with a different constant (seven in all), so for
 * one object at most one of them returns a view and the rest return null. Each view is a new
 * wrapper over the same mRawModel and reads its own value key.
 */
package com.lorletix.quickpromotion.graphql

import com.facebook.graphql.minimal.model.MinimalFragmentModel
import org.json.JSONObject

@Suppress("FinalClassCheck", "KDocMissingDocumentation")
class OCQPParameterImpl(json: JSONObject) :
    MinimalFragmentModel(json),
    OCQPParameter {

    override val name: String?
        get() : String? = this.getNullableString("name")

    override val required: Boolean
        get() : Boolean = this.getBoolean("required")

    /**
     * A presence check for the required key, kept apart from the required getter, which only
     * yields a Boolean value.
     */
    override fun hasRequired(): Boolean = this.hasFieldValue("required")

    override fun asInlineQPBooleanTemplateParameter():
            OCQPParameter.InlineQPBooleanTemplateParameter? {
        // The tag is compared as an exact Int. If it matches none of the seven constants in this
        // class, every as... method returns null.
        if (this.typeTag() == 1279171142) {
            // A new wrapper is built on each call, so two calls give distinct objects that read
            // the same raw model.
            return InlineQPBooleanTemplateParameter(this.mRawModel)
        }
        return null
    }

    override fun asInlineQPColorTemplateParameter():
            OCQPParameter.InlineQPColorTemplateParameter? {
        if (this.typeTag() == -582117333) {
            return InlineQPColorTemplateParameter(this.mRawModel)
        }
        return null
    }

    override fun asInlineQPFloatTemplateParameter():
            OCQPParameter.InlineQPFloatTemplateParameter? {
        if (this.typeTag() == 1271649874) {
            return InlineQPFloatTemplateParameter(this.mRawModel)
        }
        return null
    }

    override fun asInlineQPIntTemplateParameter():
            OCQPParameter.InlineQPIntTemplateParameter? {
        if (this.typeTag() == -697103137) {
            return InlineQPIntTemplateParameter(this.mRawModel)
        }
        return null
    }

    override fun asInlineQPStringEnumTemplateParameter():
            OCQPParameter.InlineQPStringEnumTemplateParameter? {
        if (this.typeTag() == 1883206686) {
            return InlineQPStringEnumTemplateParameter(this.mRawModel)
        }
        return null
    }

    override fun asInlineQPStringTemplateParameter():
            OCQPParameter.InlineQPStringTemplateParameter? {
        if (this.typeTag() == -2118635745) {
            return InlineQPStringTemplateParameter(this.mRawModel)
        }
        return null
    }

    override fun asInlineQPURITemplateParameter():
            OCQPParameter.InlineQPURITemplateParameter? {
        if (this.typeTag() == 786787586) {
            return InlineQPURITemplateParameter(this.mRawModel)
        }
        return null
    }

    /**
     * The boolean view, like the float and int views, pairs its value getter with a has... check
     * on the same key.
     */
    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class InlineQPBooleanTemplateParameter(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQPParameter.InlineQPBooleanTemplateParameter {

        override val boolValue: Boolean
            get() : Boolean = this.getBoolean("bool_value")

        override fun hasBoolValue(): Boolean = this.hasFieldValue("bool_value")
    }

    /**
     * The colour view exposes color_value only as a nullable String and has no presence check of
     * its own.
     */
    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class InlineQPColorTemplateParameter(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQPParameter.InlineQPColorTemplateParameter {

        override val colorValue: String?
            get() : String? = this.getNullableString("color_value")
    }

    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class InlineQPFloatTemplateParameter(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQPParameter.InlineQPFloatTemplateParameter {

        override val floatValue: Double
            get() : Double = this.getDouble("float_value")

        override fun hasFloatValue(): Boolean = this.hasFieldValue("float_value")
    }

    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class InlineQPIntTemplateParameter(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQPParameter.InlineQPIntTemplateParameter {

        override val intValue: Int
            get() : Int = this.getInt("int_value")

        override fun hasIntValue(): Boolean = this.hasFieldValue("int_value")
    }

    /**
     * Reads the same string_value key as InlineQPStringTemplateParameter. The two are told apart
     * only by which as... method matched the type tag.
     */
    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class InlineQPStringEnumTemplateParameter(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQPParameter.InlineQPStringEnumTemplateParameter {

        override val stringValue: String?
            get() : String? = this.getNullableString("string_value")
    }

    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class InlineQPStringTemplateParameter(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQPParameter.InlineQPStringTemplateParameter {

        override val stringValue: String?
            get() : String? = this.getNullableString("string_value")
    }

    /**
     * uri_value is returned as a nullable String, and no URI parsing happens here.
     */
    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class InlineQPURITemplateParameter(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQPParameter.InlineQPURITemplateParameter {

        override val uriValue: String?
            get() : String? = this.getNullableString("uri_value")
    }
}
