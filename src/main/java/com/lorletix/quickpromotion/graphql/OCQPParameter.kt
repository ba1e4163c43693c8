/*
 * Describes one template parameter that may hold any of seven value types, each reached through
 * its own as method. OCContextualFilterAdapter.parameterValue tries the views in the order string,
 * string enum, URI, color, int, float, boolean, and uses the first that yields a value.
 */
package com.lorletix.quickpromotion.graphql

/**
 * Each as method views the parameter as one typed variant; getRequired is meaningful only when
 * hasRequired is true.
 */
interface OCQPParameter {
    fun asInlineQPBooleanTemplateParameter(): InlineQPBooleanTemplateParameter?

    fun asInlineQPColorTemplateParameter(): InlineQPColorTemplateParameter?

    fun asInlineQPFloatTemplateParameter(): InlineQPFloatTemplateParameter?

    fun asInlineQPIntTemplateParameter(): InlineQPIntTemplateParameter?

    fun asInlineQPStringEnumTemplateParameter(): InlineQPStringEnumTemplateParameter?

    fun asInlineQPStringTemplateParameter(): InlineQPStringTemplateParameter?

    fun asInlineQPURITemplateParameter(): InlineQPURITemplateParameter?

    val name: String?

    val required: Boolean

    /**
     * Pairs with the primitive required in the same way the typed variants pair their values with
     * a has method.
     */
    fun hasRequired(): Boolean

    interface InlineQPBooleanTemplateParameter {
        /**
         * Check hasBoolValue first; a primitive boolean cannot report an absent value.
         */
        val boolValue: Boolean

        /**
         * OCContextualFilterAdapter checks this before reading boolValue, so an unset flag gives
         * null rather than "false".
         */
        fun hasBoolValue(): Boolean
    }

    interface InlineQPColorTemplateParameter {
        /**
         * The color value is returned as a plain string, not parsed.
         */
        val colorValue: String?
    }

    interface InlineQPFloatTemplateParameter {
        /**
         * Check hasFloatValue first; the primitive double cannot express absence.
         */
        val floatValue: Double

        fun hasFloatValue(): Boolean
    }

    interface InlineQPIntTemplateParameter {
        /**
         * Check hasIntValue first; the primitive int cannot express absence.
         */
        val intValue: Int

        /**
         * For example, when hasIntValue is true and intValue is 3, the adapter renders "3"; when
         * it is false, the adapter moves on to the float view.
         */
        fun hasIntValue(): Boolean
    }

    interface InlineQPStringEnumTemplateParameter {
        /**
         * The enum choice is returned as its raw string value.
         */
        val stringValue: String?
    }

    interface InlineQPStringTemplateParameter {
        /**
         * Plain string value of a string template parameter.
         */
        val stringValue: String?
    }

    interface InlineQPURITemplateParameter {
        /**
         * The URI is returned as a string, not as a parsed URI object.
         */
        val uriValue: String?
    }
}
