/*
 * An empty ViewModel subclass that holds no state and adds no methods.
 */
package com.gallabex.shuerte.page1

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
