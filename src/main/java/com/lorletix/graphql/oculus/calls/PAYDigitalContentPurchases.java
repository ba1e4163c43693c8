package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

/** An input object that the call inputs name as a field type; no code sets its fields. */
public final class PAYDigitalContentPurchases extends GraphQlCallInput {}
