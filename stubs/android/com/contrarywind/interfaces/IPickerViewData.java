/* Stand-in for Android-PickerView 4.x (com.contrarywind): an option that gives its own wheel text. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
