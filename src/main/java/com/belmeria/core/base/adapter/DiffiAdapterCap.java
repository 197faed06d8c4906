/*
 * The list operations an adapter offers, so callers can edit data without knowing whether changes
 * are diffed. BaseAdapter implements the operations in place, and BaseDifferAdapter overrides most
 * of them.
 */
package com.belmeria.core.base.adapter;

import java.util.List;

public interface DiffiAdapterCap<B> {

    void submitList(List<B> list);

    void addData(B data);

    void addList(List<B> list);

    void updateData(B data, int position);

    B getData(int position);

    void removeData(B data);

    void removeData(int position);


    List<B> getList();

    void notifyAllRangeChanged();

    void notifyAllRangeChanged(String payload);
    

}
