/*
 * Implements ListMatcher for the BundleProvider it wraps: when the provider's stack holds frames,
 * the last becomes current, each fragment of its entries is marked retained, and the provider's
 * dispatch over the two lists gives the result; an empty stack gives false with no dispatch.
 * Observers are then told about the fragments of every composition.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

final class ChainFinisher implements ListMatcher {
  final BundleProvider engine;

  public ChainFinisher(BundleProvider engine) {
    this.engine = engine;
  }

  @Override
  public final boolean matches(ArrayList compositions, ArrayList compositionActivatedStates) {
    BundleProvider engine = this.engine;
    if (BundleProvider.isLoggable(2)) {
      Objects.toString(engine.label);
    }
    boolean empty;
    if (engine.stack.isEmpty()) {
      empty = false;
    } else {
      ArrayList stack = engine.stack;
      engine.current = (Frame) stack.get(stack.size() - 1);
      List entry = engine.current.entries;
      int size = entry.size();
      for (int i = 0; i < size; i++) {
        FragmentHost fragment = ((Entry) entry.get(i)).fragment;
        if (fragment != null) {
          fragment.retained = true;
        }
      }
      empty = engine.dispatch(compositions, compositionActivatedStates, -1, 0);
    }
    if (!engine.observers.isEmpty() && compositions.size() > 0) {
      ((Boolean) compositionActivatedStates.get(compositions.size() - 1)).booleanValue();
      // The LinkedHashSet keeps each fragment once in first-seen order, so a fragment shared by
      // two compositions counts once per observer.
      Set set = new LinkedHashSet();
      int size = compositions.size();
      for (int i = 0; i < size; i++) {
        set.addAll(BundleProvider.collectFragments((Frame) compositions.get(i)));
      }
      List list = engine.observers;
      int size2 = list.size();
      // Each observer is notified once per collected fragment.
      for (int i = 0; i < size2; i++) {
        Observer observer = (Observer) list.get(i);
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
          FragmentHost fragment2 = (FragmentHost) iterator.next();
          observer.notifyChanged();
        }
      }
    }
    return empty;
  }
}
