// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.activities.adapter;

/**
 * Suggestions for @mentions typed in the message input. The stand-in input offers no mention
 * suggestions, so this holds nothing; it exists for the input component's setter.
 */
public class SuggestedMentionListAdapter {
}
