/*
 * Bundles several edits to one marker into one callback that is given the marker's editor.
 */
package com.facebook.quicklog;

/** A set of changes applied to one marker through its editor. */
public interface MarkerBatchMutation {
  void mutate(MarkerEditor editor);
}
