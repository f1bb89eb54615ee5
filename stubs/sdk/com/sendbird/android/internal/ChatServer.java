// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.internal;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.push.PushTokenRegistrationStatus;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The one in-memory "server" behind the stand-in SDK and UIKit: users, group channels with their
 * members, operators, muted and banned users, messages and unread counts, blocked users and push
 * tokens. Meant to be used from the main thread; every change is reported to the change listeners
 * right away.
 */
public final class ChatServer {

    /**
     * State of one group channel.
     */
    public static final class ChannelData {
        public final String url;
        public final boolean distinct;
        public final GroupChannel channel;
        public String name = "";
        public final List<String> memberIds = new ArrayList<>();
        public final Set<String> operatorIds = new LinkedHashSet<>();
        public final Set<String> mutedIds = new LinkedHashSet<>();
        public final Set<String> bannedIds = new LinkedHashSet<>();
        public final List<BaseMessage> messages = new ArrayList<>();
        public final Map<String, Integer> unreadCounts = new HashMap<>();
        public final Map<String, GroupChannel.PushTriggerOption> pushOptions = new HashMap<>();
        private long lastActivity;

        private ChannelData(String url, boolean distinct) {
            this.url = url;
            this.distinct = distinct;
            this.channel = new GroupChannel(url);
        }
    }

    /**
     * All users, channels, messages, blocks and push tokens live in these static fields of this
     * one process, so they are lost when it ends and are never shared with another device, whereas
     * the Sendbird service keeps them on its servers.
     */
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, ChannelData> channels = new LinkedHashMap<>();
    /**
     * Blocker id to the ids it has blocked, in blocking order.
     */
    private static final Map<String, Set<String>> blockedIds = new HashMap<>();
    private static final Map<String, List<String>> pushTokens = new HashMap<>();
    private static final Map<String, GroupChannelHandler> channelHandlers = new LinkedHashMap<>();
    private static final List<Runnable> changeListeners = new ArrayList<>();
    private static Consumer<String> connectListener;
    private static String appId;
    private static String currentUserId;
    /**
     * A token registered while nobody was connected; it is registered on the next connect.
     */
    private static String pendingPushToken;
    private static long clock = 0;
    private static long lastMessageId = 0;
    private static int lastChannelNumber = 0;

    private ChatServer() {
    }

    // ---- connection ----

    public static void init(String newAppId) throws SendbirdException {
        if (newAppId == null || newAppId.isEmpty()) {
            throw new SendbirdException("App ID must not be empty.");
        }
        appId = newAppId;
    }

    /**
     * Any non-empty user id connects at once, with no network, access token or session check, and
     * an unknown id is added with an empty nickname and profile URL; the Sendbird SDK instead
     * opens a connection to its servers and reports the outcome later, so a connect there can fail
     * on network errors that never happen here.
     */
    public static User connect(String userId) throws SendbirdException {
        if (appId == null) {
            throw new SendbirdException("SendbirdChat instance hasn't been initialized.");
        }
        if (userId == null || userId.isEmpty()) {
            throw new SendbirdException("User ID must not be empty.");
        }
        if (!users.containsKey(userId)) {
            users.put(userId, new User(userId, "", ""));
        }
        currentUserId = userId;
        if (pendingPushToken != null) {
            addPushToken(userId, pendingPushToken);
            pendingPushToken = null;
        }
        if (connectListener != null) {
            connectListener.accept(userId);
        }
        notifyChanged();
        return users.get(userId);
    }

    public static void disconnect() {
        currentUserId = null;
        notifyChanged();
    }

    /**
     * Told the id of each user that connects, before the connect handler runs.
     */
    public static void setConnectListener(Consumer<String> listener) {
        connectListener = listener;
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }

    public static User getCurrentUser() {
        return currentUserId == null ? null : users.get(currentUserId);
    }

    private static String requireCurrentUserId() throws SendbirdException {
        if (currentUserId == null) {
            throw new SendbirdException("Connection must be made before this request.");
        }
        return currentUserId;
    }

    // ---- users ----

    public static void updateUser(String userId, String nickname, String profileUrl) {
        users.put(userId, new User(userId, nickname, profileUrl));
        notifyChanged();
    }

    public static List<User> getAllUsers() {
        return new ArrayList<>(users.values());
    }

    private static List<User> usersOf(Collection<String> ids) {
        List<User> list = new ArrayList<>();
        for (String id : ids) {
            list.add(users.get(id));
        }
        return list;
    }

    public static User blockUser(String userId) throws SendbirdException {
        String me = requireCurrentUserId();
        User user = users.get(userId);
        if (user == null) {
            throw new SendbirdException("User not found: " + userId);
        }
        blockedIds.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(userId);
        notifyChanged();
        return user;
    }

    public static void unblockUser(String userId) throws SendbirdException {
        String me = requireCurrentUserId();
        Set<String> set = blockedIds.get(me);
        if (set != null && set.remove(userId)) {
            notifyChanged();
        }
    }

    public static boolean isBlockedByCurrentUser(String userId) {
        Set<String> set = currentUserId == null ? null : blockedIds.get(currentUserId);
        return set != null && set.contains(userId);
    }

    public static List<User> getBlockedUsers() throws SendbirdException {
        Set<String> set = blockedIds.get(requireCurrentUserId());
        return set == null ? new ArrayList<>() : usersOf(set);
    }

    // ---- push tokens ----

    public static PushTokenRegistrationStatus registerPushToken(String token) {
        if (currentUserId == null) {
            pendingPushToken = token;
            return PushTokenRegistrationStatus.PENDING;
        }
        addPushToken(currentUserId, token);
        return PushTokenRegistrationStatus.SUCCESS;
    }

    private static void addPushToken(String userId, String token) {
        List<String> tokens = pushTokens.computeIfAbsent(userId, k -> new ArrayList<>());
        if (!tokens.contains(token)) {
            tokens.add(token);
        }
    }

    public static void unregisterPushToken(String token) throws SendbirdException {
        List<String> tokens = pushTokens.get(requireCurrentUserId());
        if (tokens != null) {
            tokens.remove(token);
        }
    }

    public static List<String> getPushTokens(String userId) {
        List<String> tokens = pushTokens.get(userId);
        return tokens == null ? new ArrayList<>() : new ArrayList<>(tokens);
    }

    /**
     * The token registered last for the connected user, or null.
     */
    public static String getCurrentPushToken() {
        List<String> tokens = currentUserId == null ? null : pushTokens.get(currentUserId);
        return tokens == null || tokens.isEmpty() ? null : tokens.get(tokens.size() - 1);
    }

    // ---- channels ----

    /**
     * Creates a channel of the connected user and the given users, who becomes its operator. A
     * distinct channel with exactly the same members is returned instead of a new one.
     */
    public static GroupChannel createChannel(List<String> userIds, boolean distinct) throws SendbirdException {
        String me = requireCurrentUserId();
        Set<String> memberSet = new LinkedHashSet<>();
        memberSet.add(me);
        for (String id : userIds) {
            if (!users.containsKey(id)) {
                throw new SendbirdException("User not found: " + id);
            }
            memberSet.add(id);
        }
        if (distinct) {
            for (ChannelData data : channels.values()) {
                if (data.distinct && new HashSet<>(data.memberIds).equals(memberSet)) {
                    return data.channel;
                }
            }
        }
        lastChannelNumber++;
        ChannelData data = new ChannelData("sendbird_group_channel_" + lastChannelNumber, distinct);
        data.memberIds.addAll(memberSet);
        data.operatorIds.add(me);
        data.lastActivity = ++clock;
        channels.put(data.url, data);
        notifyChanged();
        return data.channel;
    }

    public static GroupChannel getChannel(String url) throws SendbirdException {
        requireCurrentUserId();
        ChannelData data = channels.get(url);
        if (data == null) {
            throw new SendbirdException("Channel not found: " + url);
        }
        return data.channel;
    }

    /**
     * The channel with this URL, or null.
     */
    public static GroupChannel findChannel(String url) {
        ChannelData data = url == null ? null : channels.get(url);
        return data == null ? null : data.channel;
    }

    public static ChannelData channelData(String url) {
        return channels.get(url);
    }

    /**
     * Channels the connected user is a member of, most recent activity first.
     */
    public static List<GroupChannel> getMyChannels() throws SendbirdException {
        String me = requireCurrentUserId();
        List<ChannelData> mine = new ArrayList<>();
        for (ChannelData data : channels.values()) {
            if (data.memberIds.contains(me)) {
                mine.add(data);
            }
        }
        mine.sort(Comparator.comparingLong((ChannelData d) -> d.lastActivity).reversed());
        List<GroupChannel> list = new ArrayList<>();
        for (ChannelData data : mine) {
            list.add(data.channel);
        }
        return list;
    }

    public static List<Member> getMembers(String url) {
        List<Member> members = new ArrayList<>();
        for (User user : usersOf(channels.get(url).memberIds)) {
            members.add(new Member(user));
        }
        return members;
    }

    public static List<User> getOperators(String url) {
        return usersOf(channels.get(url).operatorIds);
    }

    public static List<User> getMutedMembers(String url) {
        return usersOf(channels.get(url).mutedIds);
    }

    public static List<User> getBannedUsers(String url) {
        return usersOf(channels.get(url).bannedIds);
    }

    public static boolean isOperator(String url, String userId) {
        return channels.get(url).operatorIds.contains(userId);
    }

    public static boolean isMuted(String url, String userId) {
        return channels.get(url).mutedIds.contains(userId);
    }

    private static ChannelData requireMembership(String url) throws SendbirdException {
        String me = requireCurrentUserId();
        ChannelData data = channels.get(url);
        if (data == null) {
            throw new SendbirdException("Channel not found: " + url);
        }
        if (!data.memberIds.contains(me)) {
            throw new SendbirdException("Not a member of this channel.");
        }
        return data;
    }

    private static ChannelData requireOperator(String url) throws SendbirdException {
        ChannelData data = requireMembership(url);
        if (!data.operatorIds.contains(currentUserId)) {
            throw new SendbirdException("Only operators can do this.");
        }
        return data;
    }

    public static GroupChannel.PushTriggerOption getMyPushTriggerOption(String url) {
        GroupChannel.PushTriggerOption option = channels.get(url).pushOptions.get(currentUserId);
        return option == null ? GroupChannel.PushTriggerOption.DEFAULT : option;
    }

    public static void setMyPushTriggerOption(String url, GroupChannel.PushTriggerOption option) throws SendbirdException {
        requireMembership(url).pushOptions.put(currentUserId, option);
        notifyChanged();
    }

    public static void renameChannel(String url, String name) throws SendbirdException {
        requireMembership(url).name = name;
        notifyChanged();
    }

    /**
     * Adds the users to the channel; banned users and current members are left out.
     */
    public static void invite(String url, List<String> userIds) throws SendbirdException {
        ChannelData data = requireMembership(url);
        for (String id : userIds) {
            if (!users.containsKey(id)) {
                throw new SendbirdException("User not found: " + id);
            }
            if (!data.memberIds.contains(id) && !data.bannedIds.contains(id)) {
                data.memberIds.add(id);
            }
        }
        notifyChanged();
    }

    public static void leave(String url) throws SendbirdException {
        ChannelData data = requireMembership(url);
        removeMember(data, currentUserId);
        notifyChanged();
    }

    private static void removeMember(ChannelData data, String userId) {
        data.memberIds.remove(userId);
        data.operatorIds.remove(userId);
        data.mutedIds.remove(userId);
        data.unreadCounts.remove(userId);
        data.pushOptions.remove(userId);
    }

    public static void addOperators(String url, List<String> userIds) throws SendbirdException {
        ChannelData data = requireOperator(url);
        for (String id : userIds) {
            if (data.memberIds.contains(id)) {
                data.operatorIds.add(id);
            }
        }
        notifyChanged();
    }

    public static void removeOperator(String url, String userId) throws SendbirdException {
        requireOperator(url).operatorIds.remove(userId);
        notifyChanged();
    }

    public static void mute(String url, String userId) throws SendbirdException {
        ChannelData data = requireOperator(url);
        if (data.memberIds.contains(userId)) {
            data.mutedIds.add(userId);
        }
        notifyChanged();
    }

    public static void unmute(String url, String userId) throws SendbirdException {
        requireOperator(url).mutedIds.remove(userId);
        notifyChanged();
    }

    /**
     * A banned user leaves the channel and cannot be invited back until unbanned.
     */
    public static void ban(String url, String userId) throws SendbirdException {
        ChannelData data = requireOperator(url);
        removeMember(data, userId);
        data.bannedIds.add(userId);
        notifyChanged();
    }

    public static void unban(String url, String userId) throws SendbirdException {
        requireOperator(url).bannedIds.remove(userId);
        notifyChanged();
    }

    // ---- messages ----

    public static UserMessage sendUserMessage(String url, String senderId, String text) throws SendbirdException {
        // The sender is whatever id the caller passes, not only the connected user, so code in
        // this process can post as any other member who is not muted; the Sendbird SDK sends a
        // message only as the connected user.
        ChannelData data = checkSender(url, senderId);
        UserMessage message = new UserMessage(++lastMessageId, url, users.get(senderId), text);
        deliver(data, message);
        return message;
    }

    /**
     * Stores the file's bytes; the message carries the URL they are read back from.
     */
    public static FileMessage sendFileMessage(String url, String senderId, String name, String type, byte[] bytes)
            throws SendbirdException {
        ChannelData data = checkSender(url, senderId);
        long messageId = ++lastMessageId;
        FileMessage message = new FileMessage(messageId, url, users.get(senderId), name, type,
                FileStore.put(messageId, name, type, bytes));
        deliver(data, message);
        return message;
    }

    private static ChannelData checkSender(String url, String senderId) throws SendbirdException {
        if (senderId == null) {
            throw new SendbirdException("Connection must be made before this request.");
        }
        ChannelData data = channels.get(url);
        if (data == null) {
            throw new SendbirdException("Channel not found: " + url);
        }
        if (!data.memberIds.contains(senderId)) {
            throw new SendbirdException("Not a member of this channel.");
        }
        if (data.mutedIds.contains(senderId)) {
            throw new SendbirdException("You are muted in this channel.");
        }
        return data;
    }

    /**
     * Stores the message, counts it as unread for the other members and tells the channel handlers
     * when it comes to the connected user from someone they have not blocked.
     */
    private static void deliver(ChannelData data, BaseMessage message) {
        String senderId = message.getSender().getUserId();
        data.messages.add(message);
        data.lastActivity = ++clock;
        for (String id : data.memberIds) {
            if (!id.equals(senderId)) {
                Integer count = data.unreadCounts.get(id);
                data.unreadCounts.put(id, count == null ? 1 : count + 1);
            }
        }
        notifyChanged();
        // Channel handlers run synchronously inside the send call, before it returns, rather than
        // later on an event pushed by the server as in the Sendbird SDK; a message sent in this
        // process under another member's id is what reaches the connected user here.
        if (currentUserId != null && !currentUserId.equals(senderId) && data.memberIds.contains(currentUserId)
                && !isBlockedByCurrentUser(senderId)) {
            for (GroupChannelHandler handler : new ArrayList<>(channelHandlers.values())) {
                handler.onMessageReceived(data.channel, message);
            }
        }
    }

    public static List<BaseMessage> getMessages(String url) {
        return new ArrayList<>(channels.get(url).messages);
    }

    public static BaseMessage getLastMessage(String url) {
        List<BaseMessage> messages = channels.get(url).messages;
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public static int getUnreadMessageCount(String url) {
        Integer count = channels.get(url).unreadCounts.get(currentUserId);
        return count == null ? 0 : count;
    }

    public static void markAsRead(String url) {
        ChannelData data = channels.get(url);
        if (data != null && currentUserId != null && data.unreadCounts.remove(currentUserId) != null) {
            notifyChanged();
        }
    }

    public static int getTotalUnreadMessageCount() throws SendbirdException {
        String me = requireCurrentUserId();
        int total = 0;
        for (ChannelData data : channels.values()) {
            Integer count = data.unreadCounts.get(me);
            if (count != null && data.memberIds.contains(me)) {
                total += count;
            }
        }
        return total;
    }

    // ---- handlers and listeners ----

    public static void addChannelHandler(String identifier, GroupChannelHandler handler) {
        channelHandlers.put(identifier, handler);
    }

    public static void removeChannelHandler(String identifier) {
        channelHandlers.remove(identifier);
    }

    public static void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public static void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private static void notifyChanged() {
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }
}
