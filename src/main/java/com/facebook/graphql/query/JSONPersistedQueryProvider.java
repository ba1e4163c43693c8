/*
 * Loads the whole asset once, in the constructor, into a name-to-id map. Lookups afterwards only
 * read that map.
 */
package com.facebook.graphql.query;

import android.content.Context;

import com.facebook.graphql.query.interfaces.IPersistedQueryProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persisted query ids read from a JSON asset that maps each operation name to its client doc id,
 * for example {"OCQuickPromotionSurfaceQuery": "1234"}. The asset is named exactly as given.
 */
public class JSONPersistedQueryProvider implements IPersistedQueryProvider {

  private final Map<String, String> mDocIds = new HashMap<>();

  public JSONPersistedQueryProvider(final Context context, final String assetName)
      throws IOException, JSONException {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The asset is read in 4096-byte chunks, and the stream is closed even when reading fails. A
    // missing asset throws IOException from the constructor.
    try (InputStream in = context.getAssets().open(assetName)) {
      final byte[] buffer = new byte[4096];
      int read;
      while ((read = in.read(buffer)) != -1) {
        bytes.write(buffer, 0, read);
      }
    }
    // Decoded as UTF-8 whatever the platform charset.
    final JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      final String name = keys.next();
      mDocIds.put(name, json.getString(name));
    }
  }

  @Override
  public String clientDocIdForQuery(final String queryName) {
    // Null for an unknown name, which MinimalGraphQLService reports as MissingPersistIDException.
    return mDocIds.get(queryName);
  }
}
