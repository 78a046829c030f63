/*
 * Keeps the bookkeeping for fragments: an ordered added list, an active map from mWho to bh
 * records, and a map of saved Bundles under the same keys. After makeInactive, an active slot can
 * hold null, so lookups treat a null value as absent and pruneNullActive later drops those keys.
 * Writes to the added list and copies of it lock on the list itself, but the contains and isEmpty
 * checks run before the lock is taken. For retained-instance fragments, makeInactive also calls d
 * on manager.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class FragmentRegistry {
  public be manager;
  public final ArrayList added = new ArrayList();
  public final HashMap active = new HashMap();
  public final HashMap savedStates = new HashMap();

  public FragmentRegistry() {}

  /**
   * A null bundle removes the key instead of storing null. Either way the previous Bundle for who,
   * or null, is returned.
   */
  final Bundle putSavedState(String who, Bundle bundle) {
    HashMap hashMap = this.savedStates;
    return (bundle != null) ? (Bundle) hashMap.put(who, /* value= */ bundle)
        : (Bundle) hashMap.remove(who);
  }

  final Fragment findActive(String who) {
    bh activeRecord = (bh) active.get(who);
    Fragment fragment = null;
    if (activeRecord != null) {
      fragment = activeRecord.a_2;
    }
    return fragment;
  }

  /**
   * Searches depth-first in HashMap iteration order and skips null records. A record's fragment is
   * returned if its mWho matches; otherwise the same search runs in that fragment's child manager
   * store, and the first non-null hit wins.
   */
  final Fragment findFragmentByWho(String who) {
    Collection records = active.values();
    Iterator iterator = records.iterator();

    while(iterator.hasNext()) {
      bh record = (bh)iterator.next();
      if (record != null) {
        Fragment fragment = record.a_2;
        if (!who.equals(fragment.mWho)) {
          fragment = fragment.mChildFragmentManager.mFragmentStore.findFragmentByWho(who);
        }

        if (fragment != null) {
          return fragment;
        }
      }
    }

    return null;
  }

  final bh getActiveRecord(String who) {
    return (bh)this.active.get(who);
  }

  final List getActiveRecords() {
    ArrayList activeRecordsList = new ArrayList();
    Collection allActiveRecords = this.active.values();
    Iterator iterator = allActiveRecords.iterator();

    while(iterator.hasNext()) {
      bh activeRecord = (bh)iterator.next();
      if (activeRecord != null) {
        activeRecordsList.add(activeRecord);
      }
    }

    return activeRecordsList;
  }

  /**
   * Unlike getActiveRecords, this keeps null slots as null entries, so the result has one element
   * for each key in active.
   */
  final List getActiveFragments() {
    ArrayList activeFragmentsList = new ArrayList();
    Collection allActiveRecords = this.active.values();

    for (Object record : allActiveRecords) {
      bh activeRecord = (bh)record;
      if (activeRecord != null) {
        activeFragmentsList.add(activeRecord.a_2);
      } else {
        activeFragmentsList.add(null);
      }
    }

    return activeFragmentsList;
  }

  final List getAddedFragments() {
    ArrayList list = this.added;
    List listToReturn;
    // An empty list yields the shared immutable empty list. Otherwise callers get a copy taken
    // under the lock, so later changes to added do not show up in it.
    if (list.isEmpty()) {
      listToReturn = Collections.emptyList();
    } else {
      synchronized (list) {
        listToReturn = new ArrayList(list);
      }
    }
    return listToReturn;
  }

  final void addAdded(Fragment fragment) {
    ArrayList list = this.added;
    if (list.contains(fragment)) {
      String description = String.valueOf(fragment);
      throw new IllegalStateException("Fragment already added: ".concat(description));
    } else {

      synchronized (list) {
        list.add(fragment);
      }

      fragment.mAdded = true;
    }
  }

  final void pruneNullActive() {
    // removeAll on the values view deletes every key whose record is null, which are the
    // placeholders left by makeInactive.
    List nulls = Collections.singletonList((Object)null);
    this.active.values().removeAll(nulls);
  }

  final void makeActive(bh fr) {
    Fragment fragment = fr.a_2;
    // Only an absent or null slot is filled. An existing non-null record for the same mWho is
    // kept, and fr is ignored.
    if (!this.containsActive(fragment.mWho)) {

      this.active.put(fragment.mWho, fr);
      boolean retainChanged = fragment.J;
      if (FragmentManager.isLoggingEnabled(2)) {
        String description = String.valueOf(fragment);
      }

    }
  }

  final void makeInactive(bh fragment) {
    Fragment fragment2 = fragment.a_2;
    if (fragment2.mRetainInstance) {
      be fm = this.manager;
      fm.d(fragment2);
    }

    HashMap aMap = this.active;
    // The slot is nulled only when it still holds this exact record (reference equality), so an
    // older record cannot clear a newer one. The key stays until pruneNullActive runs.
    if (aMap.get(fragment2.mWho) == fragment &&
          (bh)aMap.put(fragment2.mWho, (bh)null) != null) {

      if (FragmentManager.isLoggingEnabled(2)) {
        String description = String.valueOf(fragment2);
      }

    }
  }

  final void removeAdded(Fragment fragment) {
    ArrayList list = this.added;
    synchronized (list) {
      list.remove(fragment);
    }

    // mAdded is cleared even if the fragment was not in the list.
    fragment.mAdded = false;
  }

  final boolean containsActive(String who) {
    return this.active.get(who) != null;
  }
}
