// Stand-in for the Appboy SDK's HTML in-app message type.
package com.appboy.models;

public abstract class InAppMessageHtmlBase implements IInAppMessage {
}
