package com.ibm.wbiserver.brules.mgmt;

import java.util.Iterator;

/**
 * Iterator over a list that does not let the caller remove elements.
 */
public class UnmodifiableIterator<E> implements Iterator<E> {

    private Iterator<E> iterator;

    public UnmodifiableIterator(Iterator<E> iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public E next() {
        return iterator.next();
    }

    /**
     * Always throws, whatever the wrapped iterator allows. hasNext and next pass straight through.
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
