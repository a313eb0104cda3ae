/*
 * Supplies a read-only, random-access List built only on a subclass's size() and get(i): every
 * query, comparison and iterator is derived from those two calls, and each mutator throws
 * UnsupportedOperationException. Iteration goes through IndexedListIterator, and sublists come
 * back as this list, the shared empty list or a ChatConfig.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.preconditions.Preconditions;

public abstract class ImmutableListBase extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * Shared by every empty list, so listIterator need not allocate one.
     */
    public static final IndexedListIterator EMPTY_LIST_ITERATOR = new IndexedListIterator(BookingSummary.EMPTY, 0);

    @Override
    public ImmutableListBase subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size. With size 5, subList(0, 5) returns this,
        // subList(2, 2) the shared empty list, and subList(1, 3) a ChatConfig built from this
        // list, offset 1 and length 2.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
        int l = toIndex - fromIndex;
        if (l == this.size()) {
            return this;
        }
        return l == 0 ? BookingSummary.EMPTY : new ChatConfig(this, fromIndex, l);
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        int size = this.size();
        for(int i = 0; i < size; ++i) {
            dst[i] = this.get(i);
        }
        return size;
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Any List with the same size and element-wise equal contents matches, whatever its class;
        // RandomAccess lists are compared by index, others by stepping both iterators together.
        if(other == this) {
            return true;
        }
        if(!(other instanceof List)) {
            return false;
        }
        List otherList = (List)other;
        if(this.size() != otherList.size()) {
            return false;
        }
        if(otherList instanceof RandomAccess) {
            int i = 0;
            for(int size = this.size(); i < size; ++i) {
                Object element = this.get(i);
                Object otherElement = otherList.get(i);
                // Identity covers two nulls; a null here against a non-null other element is a
                // mismatch.
                if(element != otherElement && (element == null || !element.equals(otherElement))) {
                    return false;
                }
            }
            return true;
        }
        IndexedListIterator elements = this.listIterator(0);
        Iterator otherIterator = otherList.iterator();
        while(elements.hasNextElement()) {
            if(!otherIterator.hasNext()) {
                return false;
            }
            Object element = elements.nextElement();
            Object otherElement = otherIterator.next();
            if(element != otherElement && (element == null || !element.equals(otherElement))) {
                return false;
            }
        }
        return !otherIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        // Same formula as List.hashCode with multiplier 31, so [a, b] gives (31 + a.hashCode()) *
        // 31 + b.hashCode(); every element must be non-null, or this throws NullPointerException.
        int v = 1;
        for(int i = 0; i < this.size(); ++i) {
            v = v * 0x1F + this.get(i).hashCode();
        }
        return v;
    }

    @Override
    public final int indexOf(Object object) {
        // Null is never searched for, so it always gives -1, as in lastIndexOf.
        if(object == null) {
            return -1;
        }
        int v = this.size();
        int i = 0;
        while(i < v) {
            if(object.equals(this.get(i))) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object object) {
        if(object == null) {
            return -1;
        }
        for(int i = this.size() - 1; i >= 0; --i) {
            if(object.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override  // java.util.List
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override  // java.util.List
    public final IndexedListIterator listIterator(int i) {
        // The position may equal size(); an empty list returns the shared iterator, and there only
        // position 0 passes the check.
        Preconditions.checkPositionIndex(i, this.size());
        return this.isEmpty() ? EMPTY_LIST_ITERATOR : new IndexedListIterator(this, i);
    }

    @Override  // java.util.List
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object element) {
        throw new UnsupportedOperationException();
    }
}
