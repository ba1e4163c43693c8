package com.lorletix.graphql.oculus.interfaces;

import com.facebook.graphql.minimal.service.interfaces.ICall;
import com.facebook.graphql.minimal.service.interfaces.ICallback;
import com.facebook.graphql.minimal.service.interfaces.IHttpClient;

/** The HTTP client of the oculus schema's GraphQL endpoint. */
public interface IOculusGraphQLOculusSchemaNetworker extends IHttpClient<ICall<ICallback>> {}
