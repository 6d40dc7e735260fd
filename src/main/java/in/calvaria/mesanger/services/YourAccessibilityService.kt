/*
 * Defines an accessibility service that receives events and interrupts but ignores both, so
 * enabling it adds no behaviour by itself.
 */
package `in`.calvaria.mesanger.services

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * Declared with res/xml/whatsappservice.xml. The settings screen only asks whether it is enabled;
 * nothing in the app acts on its events yet.
 */
class YourAccessibilityService : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}
