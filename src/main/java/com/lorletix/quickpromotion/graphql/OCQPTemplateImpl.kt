/*
 * Wraps a JSON template object and exposes its name and its parameters list, with each list entry
 * built as a Parameters wrapper that converts to OCQPParameterImpl.
 */
package com.lorletix.quickpromotion.graphql

import com.facebook.graphql.minimal.model.MinimalFragmentModel
import com.google.common.collect.ImmutableList
import org.json.JSONObject

@Suppress("FinalClassCheck", "KDocMissingDocumentation")
class OCQPTemplateImpl(json: JSONObject) :
    MinimalFragmentModel(json),
    OCQPTemplate {

    override val name: String?
        get() : String? = this.getNullableString("name")

    override val parameters: ImmutableList<out OCQPTemplate.Parameters>?
        get() : ImmutableList<out OCQPTemplate.Parameters>? =
            this.getTreeList("parameters", Parameters::class.java)

    @Suppress("FinalClassCheck", "KDocMissingDocumentation")
    class Parameters(json: JSONObject) :
        MinimalFragmentModel(json),
        OCQPTemplate.Parameters {

        // Unlike the tag-checked as... methods, this never returns null and always wraps its own
        // raw model.
        override fun asOCQPParameter(): OCQPParameter? {
            return OCQPParameterImpl(this.mRawModel)
        }
    }
}
