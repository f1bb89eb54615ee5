package com.app.twoway.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.DocumentSearchActivity;
import com.app.twoway.activity.ListDocumentActivity;
import com.app.twoway.adapter.DocumentListingAdapter;
import com.app.twoway.adapter.DocumentsGroupAdapter;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.listener.OnDocumentShareListener;
import com.app.twoway.listener.OnItemClickRecyclerView;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.pdf.view.DocumentActivity;
import com.app.twoway.services.DocumentDownloadService;
import com.app.twoway.services.DownloadService;
import com.app.twoway.services.NotificationReceiver;
import com.app.twoway.util.DocumentDownloadManager;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.DividerItemDecorationV3;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class DocumentsGroupFragment extends BaseFragment implements
        FirebaseAnalyticsConstant, SwipeRefreshLayout.OnRefreshListener, OnDataLoadListener, AppRequest,
        OnItemClickRecyclerView, View.OnClickListener,OnDocumentShareListener, DocumentListingAdapter.OnDocumentListener {
    private static final int DOCUMENT_OPEN_REQUEST = 101;
    private static final int DOCUMENT_SEARCH_REQUEST = 102;
    private static final int DOCUMENT_DETAIL_REQUEST = 1340;
    private RecyclerView mRecyclerView;
    private DocumentJsonModel.Document document;
    public int FROM_BACKGROUND = 1;
    private boolean isReceiverRegistered;
    private boolean isFromNotification;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mEmptyTextView, mTextShowGroup, mTextSelectAll, mRead, mUnread, mArchive, mArchiveCount,
            mTextViewSelectionCount;
    private ProgressReceiver registerReceiver;
    private DocumentHelper mHelper;
    private boolean isLoading = false;
    private boolean isGridIcon = false;
    private Dialog mDownloadDialog, mFilterDialog, downloadAllDialog;
    private View bottomLayout, mSearchViewHeader, mLoadMoreView, mFooterView;
    private int minItemCount = 1;
    private DocumentListingAdapter mDocumentAdapter;
    private DocumentsGroupAdapter mDocumentsGroupAdapter;
    private SortedListHashMap<Integer, DocumentJsonModel.Document> mReadItems, mUnreadItems;
    private int mSelectionCount = 0;
    private boolean mIsDocumentShare = false;
    private DocumentJsonModel.Document mDocumentForShare;
    private boolean isFilterDate = true;
    private boolean isGoBack;
    private int documentCount;
    private boolean mHasMoreDocumentToLoad;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DOCUMENT_DETAIL_REQUEST) {
            mHelper.loadNewData(this, true,-1);
        }

        if (requestCode == DOCUMENT_OPEN_REQUEST && data != null) {
            if (data.getBooleanExtra("fileNotFound", false)) {
                document.isDownloaded = false;
            } else if (data.getBooleanExtra("fileDownloaded", false)) {
                document.isDownloaded = true;
            }
            mHelper.updateDocumentDetail(document);
            mDocumentAdapter.updateChanges();
            mDocumentAdapter.updateDocList();
        }

        if (requestCode == DOCUMENT_SEARCH_REQUEST) {
            if (data != null && isGridIcon) {
                mHelper.loadDocumentWithoutHiddenData(this);
                mDocumentAdapter.updateDocList();
            }
        }
    }

    private void openSearchActivity() {
        Intent intent = new Intent(getActivity(), DocumentSearchActivity.class);
        intent.putExtra("isFromFragment", true);
        startActivityForResult(intent, DOCUMENT_SEARCH_REQUEST);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mReadItems = new SortedListHashMap<Integer, DocumentJsonModel.Document>(null);
        mUnreadItems = new SortedListHashMap<Integer, DocumentJsonModel.Document>(null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        restartApp();
        Bundle param = new Bundle();
        param.putString("item_name", "Document Screen");
        eventAnalytic(param, "documents_screen");

        return inflater.inflate(R.layout.fragment_documents_group, container, false);
    }

    @Override
    public void updatedFragment(String callerActivity) {
        if( !mSwipeRefreshLayout.isRefreshing()){
            mHelper.loadNewData(this, true,-1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FROM_BACKGROUND = 1;

        initToolbar();

        String titleData = NavListStringData.getInstance(getActivity()).getDocumentString();
        if (TextUtils.isEmpty(titleData))
            titleData = getString(R.string.documents);

        setTitle(titleData);
        initToolbarItemViews();

        mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_list);
        mRecyclerView = (RecyclerView) findView(R.id.recycler_view_list);
        mEmptyTextView = (TextView) findView(R.id.no_document_view);
        bottomLayout = findView(R.id.bottom_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecorationV3 itemDecoration = new DividerItemDecorationV3(getActivity(),
                R.color.divider_listing_item_color, R.dimen.dp_1);
        mRecyclerView.addItemDecoration(itemDecoration);
        mDocumentsGroupAdapter = new DocumentsGroupAdapter(getActivity(), this);
        mRecyclerView.setAdapter(mDocumentsGroupAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSearchViewHeader = findView(R.id.layout_search_view_header);
        EditText editSearch = (EditText) mSearchViewHeader.findViewById(R.id.edit_text_search);
        editSearch.setFocusableInTouchMode(false);
        editSearch.setOnClickListener(this);
        mRead = (TextView) findView(R.id.read);
        mRead.setOnClickListener(this);
        mUnread = (TextView) findView(R.id.unread);
        mUnread.setOnClickListener(this);
        mTextViewSelectionCount = (TextView) findView(R.id.textview_selection_count);
        mLoadMoreView = findView(R.id.load_more_view);
        mLoadMoreView.setOnClickListener(this);
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_archive, null);
        mHelper = DocumentHelper.getInstance(getActivity());
        mHelper.loadNewData(this, true,-1);

        if(!(DocumentDownloadManager.isDownloadServiceRunning(getActivity(), DownloadService.class))){
            DocumentDownloadManager.startDownloadService(getActivity());
        }
        checkForNotification();

    }

    private void checkForNotification() {
        isFromNotification = UtilityFunctions.isFromNotification(getArguments());
        if (isFromNotification) {
            hitDocumentApi();
        }
    }

    private void hitDocumentApi() {
        if (!isLoading && NetworkUtil.getConnectivity(getActivity(), false)) {
            isLoading = true;
            if (mHelper != null) {
                RequestApi.getInstance().getDocuments(this, getActivity(),mHelper.getTimeStamp(),1);
            } else {
                isFromNotification = false;
            }
        } else {
            isFromNotification = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void initToolbarItemViews() {
        Toolbar toolbar = (Toolbar) findView(R.id.app_bar);

        mTextShowGroup = (TextView) toolbar.findViewById(R.id.textview_toolbar_item1);
        mTextShowGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListing();
            }
        });

        mTextSelectAll = (TextView) toolbar.findViewById(R.id.textview_toolbar_item2);
        mTextSelectAll.setText(getString(R.string.select_all));
        mTextSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllItems();
            }
        });
    }

    private void selectAllItems() {
        resetSelectionParameters();
        for (int i = 0; i < mDocumentAdapter.getCount(); i++) {
            DocumentJsonModel.Document document = mDocumentAdapter.getItem(i);
            document.isChecked = true;
            updateSelectionParameters(document);
        }
        updateSelectionViews();
    }

    private void resetSelectionParameters() {
        mReadItems.clear();
        mUnreadItems.clear();
        mSelectionCount = 0;
    }

    private void updateSelectionViews() {
        updateFooterView();
        updateSelectionCountView();
        notifyDatasetChanged();
    }

    private void updateFooterView() {
        mRead.setText(getString(R.string.read));
        setEnable(false, false);
        if (mReadItems.size() == 0 && mUnreadItems.size() == 0) {
            boolean isAllDocumentRead = false;
            for (DocumentJsonModel.Document document : mHelper.getDocumentHashmap().values()) {
                if (document.read_status == 0) {
                    isAllDocumentRead = true;
                    break;
                }
            }
            mRead.setText(getString(R.string.read_all));
            setEnable(isAllDocumentRead, false);
        } else {
            if (mReadItems.size() > 0 && mUnreadItems.size() > 0) {
                setEnable(true, true);
            } else if (mReadItems.size() > 0) {
                setEnable(true, false);
            } else if (mUnreadItems.size() > 0) {
                setEnable(false, true);
            }
        }
    }

    private void setEnable(boolean isEnable, boolean isEnable1) {
        mRead.setEnabled(isEnable);
        mUnread.setEnabled(isEnable1);
        mRead.setTextColor((isEnable) ? ContextCompat.getColor(getActivity(), R.color.app_text_color) :
                ContextCompat.getColor(getActivity(), R.color.app_unselected_text_color));
        mUnread.setTextColor((isEnable1) ? ContextCompat.getColor(getActivity(), R.color.app_text_color) :
                ContextCompat.getColor(getActivity(), R.color.app_unselected_text_color));
    }



    private void notifyDatasetChanged() {
        if (mDocumentAdapter != null) {
            mDocumentAdapter.notifyDataSetChanged();
        }
    }

    private void updateSelectionCountView() {
        if (mSelectionCount > 0) {
            String selectedText = mSelectionCount > 1
                    ? String.format(getString(R.string.selected_count), String.valueOf(mSelectionCount))
                    : String.format(getString(R.string.selected_count_singular), String.valueOf(mSelectionCount));
            mTextViewSelectionCount.setText(selectedText);
            mTextViewSelectionCount.setVisibility(View.VISIBLE);
        } else {
            mTextViewSelectionCount.setVisibility(View.GONE);
        }
    }

    //true for add false to remove
    private void updateSelectionParameters(DocumentJsonModel.Document document) {
        if (document.isChecked) {
            if (document.read_status == 0) {
                mReadItems.add(Integer.parseInt(document.id), document);
            } else {
                mUnreadItems.add(Integer.parseInt(document.id), document);
            }
            mSelectionCount++;
        } else {
            mReadItems.removeKey(Integer.parseInt(document.id));
            mUnreadItems.removeKey(Integer.parseInt(document.id));
            mSelectionCount--;
        }
    }

    private void changeListing() {
        if (isGridIcon) {
            mDocumentsGroupAdapter = new DocumentsGroupAdapter(getActivity(), this);
            mRecyclerView.setAdapter(mDocumentsGroupAdapter);
            changeStateForSearchViewHeader(View.GONE);
            onGroupDataChanged();
        } else {
            showDocument();
        }
        isGridIcon = !isGridIcon;
        getActivity().invalidateOptionsMenu();
    }

    private void changeStateForSearchViewHeader(int state) {
        mSearchViewHeader.setVisibility(state);
    }

    @Override
    public void onRefresh() {
     hitDocumentApi();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_document_group, menu);
        inflater.inflate(R.menu.menu_document_done, menu);
        MenuItem itemSort = menu.findItem(R.id.action_filter);
        MenuItem itemSelect = menu.findItem(R.id.action_select);
        MenuItem itemDone = menu.findItem(R.id.done);
        MenuItem dotMenu = menu.findItem(R.id.dot_menu);
        mTextShowGroup.setVisibility(View.VISIBLE);
        if (isGridIcon) {
            if(documentCount == minItemCount){
                mTextShowGroup.setVisibility(View.GONE);
            }
            if (mDocumentAdapter.getIsMark()) {
                itemDone.setVisible(true);
                itemSelect.setVisible(false);
                itemSort.setVisible(false);
                dotMenu.setVisible(false);
                mTextShowGroup.setVisibility(View.GONE);
            } else {
                itemDone.setVisible(false);
                if (mDocumentAdapter.getItemCount() > 0) {
                    itemSelect.setVisible(true);
                    itemSort.setVisible(true);
                    dotMenu.setVisible(true);
                    itemDone.setVisible(false);
                }
            }
            refreshStateForToolbarLeftItems();
        } else {
            itemSelect.setVisible(false);
            itemSort.setVisible(false);
            dotMenu.setVisible(false);
            itemDone.setVisible(false);
        }

        mTextShowGroup.setText(getString(isGridIcon ? R.string.show_group : R.string.show_list));
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void refreshStateForToolbarLeftItems() {
        if (!mDocumentAdapter.getIsMark()) {
            mTextSelectAll.setVisibility(View.GONE);
        } else {
            mTextSelectAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.done:
                mSwipeRefreshLayout.setEnabled(true);
                performDoneMenuItemClick();
                break;
            case R.id.action_select:
                mSwipeRefreshLayout.setEnabled(false);
                performCheckMenuItemClick();
                break;
            case R.id.action_filter:
                showDialogOfDocumentMenu();
                break;
            case R.id.action_download_all:
                mSwipeRefreshLayout.setEnabled(true);
                performDownloadAllMenuItemClick();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDocument() {
        mDocumentAdapter = new DocumentListingAdapter(this, null,
                false, getActivity(), this);
        mRecyclerView.setAdapter(mDocumentAdapter);
        changeStateForSearchViewHeader(View.VISIBLE);
        mHelper.getDataWithoutHiddenDocFromDatabase();
        onDataChanged();
    }

    public void onDataChanged() {
        ArrayList<DocumentJsonModel.Document> list = new ArrayList<>(mHelper.getDocumentHashmap().values());
        mDocumentAdapter.setData(list);
        if(mDocumentAdapter.getItemCount() > 0){
            mEmptyTextView.setVisibility(View.GONE);
        }else{
            mEmptyTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataLoaded(String callerActivity) {
        if (getActivity() != null && getView() != null && callerActivity.equalsIgnoreCase("documents")) {
            if (isGridIcon) {
                onDataChanged();
            } else {
                onGroupDataChanged();
                documentCount = mHelper.getDocumentsGroup().size();
                if(documentCount == minItemCount){
                    isGridIcon = true;
                    showDocument();
                    getActivity().invalidateOptionsMenu();
                }
            }
            if (AppPreference.getInstance(getContext()).getLocalFileChanged()) {
                showInfoDialog();
            }
        }
    }

    private void onGroupDataChanged() {
        mDocumentsGroupAdapter.onDataChanged(mHelper.getDocumentsGroup());
        if(mHelper.getDocumentsGroup().size() > 0){
            mEmptyTextView.setVisibility(View.GONE);
        }else{
            mEmptyTextView.setVisibility(View.VISIBLE);
        }
    }

    void showInfoDialog() {
        String message = getResources().getString(R.string.doc_updated_dialog);
        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.no_attribute_dialog);
        dialog.setCanceledOnTouchOutside(false);

        TextView textMessage = (TextView) dialog.findViewById(R.id.text_message);
        TextView textTitle = (TextView) dialog.findViewById(R.id.text_title);
        textTitle.setText(getResources().getString(R.string.note));
        textMessage.setText(message);

        View buttonOk = dialog.findViewById(R.id.button_okay);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreference.getInstance(getContext()).setLocalFileChanged(false);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

        @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/mark-read")) {
            showProgressDialog();
        }
        if (task.getTag().toString().contains("https://admin.backend.example/rest/documents/list2?timestamp=")) {
            if(isFromNotification){
                showProgressDialog();
            }
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        if (task.getTag().toString().contains("https://admin.backend.example/rest/documents/list2?timestamp=")) {
            isLoading = false;
        }
        if (getActivity() == null || getView() == null)
            return;
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/mark-read")){
            String tempRes = task.getTag().toString();
            String arr[] = tempRes.split("@");
            String arrSelect[] = arr[1].split("#");
            int position = Integer.parseInt(arrSelect[0]);
            int readStatus = Integer.parseInt(arrSelect[1]);

            if(position != -1){
                if (readStatus == 1) {
                    mHelper.markAsReadDoc(mDocumentAdapter.getItem(position),false);
                } else {
                    mHelper.markAsUnread(mDocumentAdapter.getItem(position));
                }
            } else {
                for (int i = 0; i < mReadItems.size(); i++) {
                    updateReadUnreadStatus(readStatus, mReadItems.get(i));
                }
            }

        } else if (task.getTag().toString().contains("https://admin.backend.example/rest/documents/list2?timestamp=")) {
            isLoading = false;
            mHelper.loadNewData(this, true, -1);
            mSwipeRefreshLayout.setRefreshing(false);
            moveToDetail();
        }
        hidePorogressDialog();
        performDoneMenuItemClick();
    }

    private void updateReadUnreadStatus(int updateUnread, DocumentJsonModel.Document document) {
        if (updateUnread == 1) {
            mHelper.markAsReadDoc(document,false);
        } else {
            mHelper.markAsUnread(document);
        }
    }

    private void performDoneMenuItemClick() {
        mSwipeRefreshLayout.setEnabled(true);
        bottomLayout.setVisibility(View.GONE);
        mTextViewSelectionCount.setVisibility(View.GONE);
        UtilityFunctions.setListViewPadding(mRecyclerView, 0);
        showLoadMoreView(true);
        mHelper.setUncheckData();
        resetSelectionParameters();
        if (mDocumentAdapter != null) {
            mDocumentAdapter.setIsMark(false);
        }
        getActivity().invalidateOptionsMenu();
    }

    public void performCheckMenuItemClick() {
        removeFooterViewFromList();
        showLoadMoreView(false);
        UtilityFunctions.setRecyclerViewPaddingForDocSelect(getContext(), mRecyclerView, bottomLayout);
        mHelper.setDocumentUnchecked(false);
        bottomLayout.setVisibility(View.VISIBLE);
        mDocumentAdapter.setIsMark(true);

        getActivity().invalidateOptionsMenu();
        updateFooterView();
    }

    private void removeFooterViewFromList() {
        if (mRecyclerView != null && mRecyclerView.getChildCount() == 1) {
            mRecyclerView.removeView(mFooterView);
        }
    }

    private void showLoadMoreView(boolean shouldLoadMore) {
        boolean show = mHasMoreDocumentToLoad && shouldLoadMore;
        mLoadMoreView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            UtilityFunctions.setListViewPaddingForLoadMoreView(mRecyclerView, mLoadMoreView);
        } else {
            UtilityFunctions.setListViewPadding(mRecyclerView, 0);
        }
    }


    private void moveToDetail() {
        if (isFromNotification) {
            hidePorogressDialog();
            isFromNotification = false;
            int moduleId = UtilityFunctions.getModuleItemID(getArguments());
            if (moduleId != -1) {
                changeListing();
                DocumentJsonModel.Document document = null;
                int position = -1;
                ArrayList<DocumentJsonModel.Document> list = mDocumentAdapter.getDataList();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).id.equals(String.valueOf(moduleId))) {
                            document = list.get(i);
                            position = i;
                            break;
                        }
                    }
                }
                if (document != null && position != -1) {
                    getClickedItemData(document, position);
                    return;
                }
            }
        }
    }

    private void openDetail(DocumentJsonModel.Document document) {
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", Integer.parseInt(document.id));
        bundle.putString("name", document.name);
        Intent intent = new Intent(getActivity(), DocumentActivity.class);
        intent.putExtra("data", bundle);
        startActivityForResult(intent, DOCUMENT_DETAIL_REQUEST);
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        if (task.getTag().toString().contains("https://admin.backend.example/rest/documents/list2?timestamp=")) {
            isLoading = false;
        }
        if (getView() != null && task.getTag().toString().contains("https://admin.backend.example/rest/documents/list2?timestamp=")) {
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        DocumentJsonModel.DocumentGroupObject object = mDocumentsGroupAdapter.getItem(position);
        if (object != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("group_id", object.id);
                bundle.putString("name", object.name);
                Intent intent = new Intent(getActivity(), ListDocumentActivity.class);
                intent.putExtra("data", bundle);
                startActivityForResult(intent, DOCUMENT_DETAIL_REQUEST);
        } else {
            if (!mDocumentAdapter.getIsMark()) {
                if (mDocumentAdapter.getItem(position).read_status == 0) {
                    UtilityFunctions.sendReadUnreadRequest(getActivity(), this, position,
                            Integer.parseInt(mDocumentAdapter.getItem(position).id), 5, true, true);
                }
            } else {
                DocumentJsonModel.Document document = mDocumentAdapter.getItem(position);
                document.isChecked = !document.isChecked;
                updateSelectionParameters(document);
                updateSelectionViews();
            }
        }
    }

    public String getFooterText() {
        String footerText = "";
        Pair<Integer, Long> pair = mHelper.getDownloadedFileCountAndSize(false, -1);
        int fileCount = pair.first;
        String sizeInMB = UtilityFunctions.byteToMegabyteConversion(pair.second + "");
        String fileOrFiles = (fileCount > 1) ? String.valueOf(fileCount) + " " + getString(R.string.files) :
                String.valueOf(fileCount) + " " + getString(R.string.file);
        footerText = (fileCount > 0) ? String.format(getString(R.string.files_downloaded), fileOrFiles, sizeInMB) : "";
        return footerText;
    }


    public void showDialogToDownloadDocument(final DocumentJsonModel.Document document, final int position) {
        mDownloadDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        mDownloadDialog.setContentView(R.layout.dialog_document_download);
        mDownloadDialog.setCanceledOnTouchOutside(false);
        UtilityFunctions.showDialogAtBottom(mDownloadDialog);
        UtilityFunctions.setDocumentDownloadDialogDimensions(getActivity(), mDownloadDialog);
        UtilityFunctions.checkForDocumentShareOption(getActivity(), document, mDownloadDialog,
                this, position);
        int text = document.isDownloaded ? R.string.remove_from_device :
                R.string.make_available_offline;
        String buttonText = getString(text);
        TextView textAvailableOffline = (TextView) mDownloadDialog.findViewById(R.id.dialog_option);
        textAvailableOffline.setText(buttonText);
        mDownloadDialog.findViewById(R.id.dialog_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (document.isDownloaded) {
                    deleteDownloadedDocument(document);
                } else {
                    if(NetworkUtil.getConnectivity(getContext(),true)) {
                        initService(String.valueOf(position), document.id, document.file, document.name, document.description,false);
                        ((BaseActivity) getActivity()).setListOfOpenedDocument(document, true, document.id);
                        ((BaseActivity) getActivity()).arraylistToJsonString();
                    }
                    mDownloadDialog.cancel();
                }
            }
        });
        View view = mDownloadDialog.findViewById(R.id.layout_action_cancel);
        TextView textCancel = ((TextView) view.findViewById(R.id.textview_user_action));
        textCancel.setText(getString(R.string.cancle));
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDownloadDialog.cancel();
            }
        });
        mDownloadDialog.show();
    }

    @Override
    public void onDocumentShare(int position, DocumentJsonModel.Document document) {
        downloadDocumentAndShare(position, document);
    }


    private void downloadDocumentAndShare(int position, DocumentJsonModel.Document document) {
        if(NetworkUtil.getConnectivity(getContext(),true)){
            mIsDocumentShare = true;
            mDocumentForShare = document;
            initService(String.valueOf(position), document.id, document.file, document.name, document.description,false);
            ((BaseActivity) getActivity()).setListOfOpenedDocument(document, true, document.id);
            ((BaseActivity) getActivity()).arraylistToJsonString();
        }
    }

    private void deleteDownloadedDocument(DocumentJsonModel.Document document) {
        String path = getContext().getExternalFilesDir(null).getPath();
        File fileDir = new File(path + "/twoway/saved_documents/");
        File file = new File(fileDir, document.id + "_" + document.file);
        file.delete();
        // Update document in database
        document.isDownloaded = false;
        mHelper.updateNotes("", Integer.parseInt(document.id));
        mHelper.updateDocumentDetail(document);
        // Update document in List
        mDocumentAdapter.updateChanges();
        // Dismiss Dialog
        if (mDownloadDialog != null)
            mDownloadDialog.cancel();
    }

    public void initService(String position, String docId, String file, String name, String notes,boolean shouldOpenFile) {
        Intent intent = new Intent(getActivity(), DocumentDownloadService.class);
        intent.putExtra("position", position);
        intent.putExtra("docId", docId);
        intent.putExtra("file", file);
        intent.putExtra("name", name);
        intent.putExtra("description", notes);
        intent.putExtra("isJustView", shouldOpenFile);
        intent.putExtra("isFromFragment", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().startForegroundService(intent);
        } else {
            getContext().startService(intent);
        }
    }

    public void getClickedItemData(DocumentJsonModel.Document document, int position) {
        this.document = document;
        if (document.isDownloaded) {
            openDocumentFile(position);
        }
        else {
            if(NetworkUtil.getConnectivity(getContext(), false)) {
                if(!((BaseActivity)getActivity()).getListOfOpenedDocument().containsKey(document.id) && !document.isDownloaded)
                    showProgressDialog();
                // Fire a Intent to download the file
                initService(position + "", document.id, document.file, document.name, document.description,true);
                // Add document to cache to Open document after it is completely downloaded
                ((BaseActivity) getActivity()).setListOfOpenedDocument(document, false, this.document.id);
                ((BaseActivity) getActivity()).arraylistToJsonString();
            }
            else
                openDocumentFile(position);
        }
    }

    private void openDocumentFile(int position) {
        hidePorogressDialog();
        if (document == null) {
            showToastShort("Error!!");
            return;
        }
        if (TextUtils.isEmpty(document.file)) {
            showToastShort(getString(R.string.file_not_found));
            return;
        }
        if (!mDocumentAdapter.getIsMark()) {
            if (mDocumentAdapter.getItem(position).read_status == 0) {
                UtilityFunctions.sendReadUnreadRequest(getActivity(), this, position, Integer.parseInt(mDocumentAdapter.getItem(position).id), 5, true, true);
            }

            String path = getContext().getExternalFilesDir(null).getPath();
            File fileDir = new File(path + "/twoway/saved_documents/");
            File file = new File(fileDir, document.id + "_" + document.file);
            Intent intent = new Intent(getActivity(), DocumentActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("document_path", String.valueOf(file.getPath()));
            intent.putExtra("document_file_name", document.id + "_" + document.file);
            intent.putExtra("title", document.name);
            intent.putExtra("isDownloaded", document.isDownloaded);
            intent.putExtra("doc_id", document.id);
            intent.putExtra("doc_notes", document.description);
            intent.putExtra("position", position);
            startActivityForResult(intent, DOCUMENT_OPEN_REQUEST);
        } else {
            DocumentJsonModel.Document document = mDocumentAdapter.getItem(position);
            document.isChecked = !document.isChecked;
            updateSelectionParameters(document);
            updateSelectionViews();
        }
    }

    public void updateDatabase(DocumentJsonModel.Document document) {
        document.isDownloaded = true;
        mHelper.updateDocumentDetail(document);
        notifyDatasetChanged();
    }

    private void showDialogOfDocumentMenu() {
        mFilterDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        mFilterDialog.setContentView(R.layout.dialog_document_sort);
        mFilterDialog.setCanceledOnTouchOutside(false);
        UtilityFunctions.showDialogAtBottom(mFilterDialog);
        UtilityFunctions.setDocumentSortDialogDimensions(getActivity(), mFilterDialog);
        mFilterDialog.findViewById(R.id.filter_name).setOnClickListener(this);
        mFilterDialog.findViewById(R.id.filter_date).setOnClickListener(this);
        View view = mFilterDialog.findViewById(R.id.layout_action_cancel);
        TextView textCancel = ((TextView) view.findViewById(R.id.textview_user_action));
        textCancel.setText(getString(R.string.cancle));
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterDialog != null && mFilterDialog.isShowing())
                    mFilterDialog.cancel();
            }
        });
        mFilterDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_text_search:
                openSearchActivity();
                break;
            case R.id.read:
                UtilityFunctions.sendMarkAllAsReadRequestForDoc(getActivity(), this,
                        5,
                        (mReadItems.size() == 0 && mUnreadItems.size() == 0 ? -1 : 1),
                        mReadItems, mUnreadItems, getDocumentMap());
                break;
            case R.id.unread:
                UtilityFunctions.sendMarkAllAsReadRequestForDoc(getActivity(), this,
                        5, 0,
                        mReadItems, mUnreadItems, null);
                break;
            case R.id.filter_date:
                if (mDocumentAdapter != null) {
                    isFilterDate = true;
                    mDocumentAdapter.sortArraylist(false);
                    if (mFilterDialog != null && mFilterDialog.isShowing()) {
                        mFilterDialog.cancel();
                    }
                }
                break;
            case R.id.filter_name:
                if (mDocumentAdapter != null) {
                    isFilterDate = false;
                    mDocumentAdapter.sortArraylist(true);
                    if (mFilterDialog != null && mFilterDialog.isShowing()) {
                        mFilterDialog.cancel();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {

        if (FROM_BACKGROUND != -1) {
            if (DownloadService.isDownloading) {
                downloadAllDialog = showDownloadAllDocumentsDialogue(getString(R.string.document_download)
                        , getString(R.string.download_all_alert_message),
                        DownloadService.downloadCount, DownloadService.maxSize);
            }
        }
        else{
            if(mTextShowGroup.getText().equals(getString(R.string.show_group))) {
                showDocument();
            }

        }
        if (!DownloadService.isDownloading) {

            if (downloadAllDialog != null) {
                ((ProgressBar) downloadAllDialog.findViewById(R.id.progressBar)).setProgress(0);
                downloadAllDialog.dismiss();
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ProgressReceiver.ACTION_PROGRESS_DOC);
        intentFilter.addAction(ProgressReceiver.ACTION_OPEN_DOC);
        intentFilter.addAction(ProgressReceiver.NETWORK_ERROR_DOC);
        intentFilter.addAction(ProgressReceiver.DOWNLOAD_ALL_COMPLETE);
        intentFilter.addAction(ProgressReceiver.DOWNLOAD_ALL_SINGLE_FILE_DOWNOLOAD);
        intentFilter.addAction(ProgressReceiver.DOWNLOAD_ALL_FAILED_INTERNET_LOSS);
        intentFilter.addAction(ProgressReceiver.ACTION_ON_CANCEL);
        intentFilter.addAction(ProgressReceiver.NO_INTERNET_DOWNLOAD_DOC);
        if (registerReceiver == null) {
            registerReceiver = new ProgressReceiver();
            if (!isReceiverRegistered && getContext() != null) {
                registerBroadCastReceiver(registerReceiver, intentFilter, true);
                isReceiverRegistered = true;
            }
        }
        super.onResume();
        notifyDatasetChanged();
        FROM_BACKGROUND = 1;
    }

    @Override
    public void onPause() {
        if (DownloadService.isDownloading) {
            FROM_BACKGROUND = -1;
        }
        if (registerReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(registerReceiver);
            registerReceiver = null;
            isReceiverRegistered = false;
        }
        super.onPause();
    }

    @Override
    public void sendRequestDoc(int position, boolean isRead) {
        UtilityFunctions.sendReadUnreadRequest(getActivity(), this, position,
                Integer.parseInt(mDocumentAdapter.getItem(position).id),
                5, isRead, false);
    }

    /**
     * Returns the position of the listed document whose id equals the given id, or -1 if none matches.
     */
    public int getDocumentPosition(String id) {
        if (mDocumentAdapter != null && mDocumentAdapter.getDataList() != null) {
            ArrayList<DocumentJsonModel.Document> list = mDocumentAdapter.getDataList();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null && !TextUtils.isEmpty(list.get(i).id) && !TextUtils.isEmpty(id))
                        if (list.get(i).id.equals(id))
                            return i;
                }
            }
        }
        return -1;
    }

    private class ProgressReceiver extends BroadcastReceiver {
        private static final String ACTION_PROGRESS_DOC = "doc.progress.filter";
        private static final String ACTION_OPEN_DOC = "doc.open.filter";
        private static final String NETWORK_ERROR_DOC = "doc.network.error.filter";
        private static final String NO_INTERNET_DOWNLOAD_DOC = "doc.network.no.internet.filter";
        private static final String ACTION_ON_CANCEL = "onCancel";
        private static final String DOWNLOAD_ALL_COMPLETE = "doc.downloadAll.complete";
        private static final String DOWNLOAD_ALL_SINGLE_FILE_DOWNOLOAD = "doc.downloadAll.single.file.download";
        private static final String DOWNLOAD_ALL_FAILED_INTERNET_LOSS = "doc.downloadAll.failed.internet.loss";


        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                int position = Integer.parseInt(intent.getExtras().get("position").toString());
                if (intent != null && intent.getAction().equals(ACTION_OPEN_DOC) && intent.getExtras() != null) {
                    openDocumentFile(position);
                } else if (intent != null && intent.getAction().equals(ACTION_PROGRESS_DOC) && intent.getExtras() != null) {
                    try {
                        Bundle bundle = intent.getExtras();
                        int progress = 0;
                        int docPosition = -1;
                        boolean isForDownloadAll = false;
                        String docId = null;

                        if (bundle != null) {
                            progress = Integer.parseInt(bundle.get("progress").toString());
                            if (bundle.containsKey("docId"))
                                docId = bundle.get("docId").toString();
                            if (!TextUtils.isEmpty(docId))
                                docPosition = getDocumentPosition(docId);
                            else if (bundle.containsKey("position"))
                                docPosition = Integer.parseInt(intent.getExtras().get("position").toString());
                            isForDownloadAll = bundle.getBoolean("fromDownloadAll", false);
                        }
                        if (isForDownloadAll &&
                                (downloadAllDialog == null || !downloadAllDialog.isShowing())) {
                            if (DownloadService.maxSize > 0 && !isGoBack)
                                downloadAllDialog = showDownloadAllDocumentsDialogue(getString(R.string.document_download), getString(R.string.download_all_alert_message),
                                        DownloadService.downloadCount, DownloadService.maxSize);
                        }
                        if (mDocumentAdapter != null) {
                            mDocumentAdapter.setDownloadProgress(progress, docPosition);
                        }
                        if (mIsDocumentShare && progress == 100) {
                            UtilityFunctions.shareDocumentWithOtherApps(getActivity(), mDocumentForShare);
                            mIsDocumentShare = false;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (intent.getAction().equals(DOWNLOAD_ALL_SINGLE_FILE_DOWNOLOAD)) {
                    int progress = Integer.parseInt(intent.getExtras().get("progress").toString());
                    int maxSize = Integer.parseInt(intent.getExtras().get("maxSize").toString());
                    if (progress >= 100) {
                        int downloadCount = Integer.parseInt(intent.getExtras().get("downloadCount").toString());
                        updateDownloadAllDialog(downloadCount, maxSize);
                    }
                } else if (intent.getAction().equals(DOWNLOAD_ALL_COMPLETE)) {
                    if (mTextShowGroup.getText().equals(getString(R.string.show_group))) {
                        mDocumentAdapter.updateChanges();
                    }
                    if (downloadAllDialog != null) {
                        TextView textView = (TextView) downloadAllDialog.findViewById(R.id.text_message);
                        textView.setTextColor(Color.parseColor("#2B781A"));
                        textView.setText(getString(R.string.download_completed));
                        downloadAllDialog.findViewById(R.id.button_okay).setEnabled(false);
                        downloadAllDialog.findViewById(R.id.button_cancel).setEnabled(false);
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((ProgressBar)downloadAllDialog.findViewById(R.id.progressBar)).setProgress(0);
                                downloadAllDialog.dismiss();
                            }
                        }, 1000);
                    }
                    getContext().stopService(new Intent(getContext(), DownloadService.class));
                } else if (intent.getAction().equals(NETWORK_ERROR_DOC)) {
                    showToastShort(getString(R.string.error));
                    hidePorogressDialog();
                } else if (intent.getAction().equals(DOWNLOAD_ALL_FAILED_INTERNET_LOSS)) {
                    if (mTextShowGroup.getText().equals(getString(R.string.show_group))) {
                        mDocumentAdapter.updateChanges();
                    }
                    showToastShort(getResources().getString(R.string.seem_like_u_r_offline));
                    if (downloadAllDialog != null) {
                        TextView textView = (TextView) downloadAllDialog.findViewById(R.id.text_message);
                        textView.setTextColor(Color.RED);
                        textView.setText(getString(R.string.download_failed));
                        downloadAllDialog.findViewById(R.id.button_okay).setEnabled(false);
                        downloadAllDialog.findViewById(R.id.button_cancel).setEnabled(false);
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((ProgressBar)downloadAllDialog.findViewById(R.id.progressBar)).setProgress(0);
                                downloadAllDialog.dismiss();
                            }
                        }, 700);

                    }
                }
                else if (intent.getAction().equals(ACTION_ON_CANCEL )) {
                    if(intent.getBooleanExtra("isFromFragment",true)) {
                        hidePorogressDialog();
                        DocumentHelper helper = DocumentHelper.getInstance(getActivity());
                        DocumentJsonModel.Document doc = helper.getDocument(intent.getIntExtra("docId", -1));
                        Log.d("huh", "onReceive: - - - - - - "+doc);
                        if (doc != null) {
                            mDocumentAdapter.setCanOpenDoc(doc.id);
                            String path = getContext().getExternalFilesDir(null).getPath();
                            File fileDir = new File(path + "/twoway/saved_documents/");
                            File file = new File(fileDir, doc.id + "_" + doc.file);
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                            ((BaseActivity) getActivity()).setListOfOpenedDocument(doc, true, doc.id);
                            ((BaseActivity) getActivity()).arraylistToJsonString();
                        } else {
                            if (mDocumentAdapter != null) mDocumentAdapter.updateCanOpenDocList();
                        }
                    }
                    if (mTextShowGroup.getText().equals(getString(R.string.show_group))) {
                        mDocumentAdapter.updateChanges();
                    }
                    if (downloadAllDialog != null) {
                        TextView textView = (TextView) downloadAllDialog.findViewById(R.id.text_message);
                        textView.setTextColor(Color.RED);
                        textView.setText(getString(R.string.download_failed));
                        downloadAllDialog.findViewById(R.id.button_okay).setEnabled(false);
                        downloadAllDialog.findViewById(R.id.button_cancel).setEnabled(false);
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((ProgressBar)downloadAllDialog.findViewById(R.id.progressBar)).setProgress(0);
                                downloadAllDialog.dismiss();
                            }
                        }, 700);
                    }
                    Intent intent2 = new Intent(getActivity(), DownloadService.class);
                    getActivity().stopService(intent2);
                    Intent intent3 = new Intent(getActivity(), DocumentDownloadService.class);
                    getActivity().stopService(intent3);
                }
                else if (intent.getAction().equals(NO_INTERNET_DOWNLOAD_DOC )) {
                    hidePorogressDialog();
                    DocumentHelper helper = DocumentHelper.getInstance(getActivity());
                    DocumentJsonModel.Document doc = helper.getDocument(intent.getIntExtra("docId",-1));
                    if(doc != null) {
                        mDocumentAdapter.setCanOpenDoc(doc.id);
                        String path = getContext().getExternalFilesDir(null).getPath();
                        File fileDir = new File(path + "/twoway/saved_documents/");
                        File file = new File(fileDir, doc.id + "_" + doc.file);
                        if(file != null && file.exists()){
                            file.delete();
                        }
                        ((BaseActivity) getActivity()).setListOfOpenedDocument(doc, true, doc.id);
                        ((BaseActivity) getActivity()).arraylistToJsonString();
                    }
                    // Update document in List
                    mDocumentAdapter.updateChanges();
                }
            }
        }
    }

    public void onItemMark(int position) {
        DocumentJsonModel.Document document = mDocumentAdapter.getItem(position);
        document.isChecked = !document.isChecked;
        updateSelectionParameters(document);
        updateSelectionViews();
    }

    private SortedListHashMap<Integer, DocumentJsonModel.Document> getDocumentMap() {
        SortedListHashMap<Integer, DocumentJsonModel.Document> documentMap = new SortedListHashMap<Integer, DocumentJsonModel.Document>(null);
        for (Map.Entry<Integer, DocumentJsonModel.Document> entry : mHelper.getDocumentHashmap().entrySet()) {
            documentMap.add(entry.getKey(), entry.getValue());
        }
        return documentMap;
    }

    public void performDownloadAllMenuItemClick() {

        if(NetworkUtil.getConnectivity(getContext(),true)) {
            if(!DownloadService.isDownloading) {
                boolean willDownload = false;
                int count = 0;
                ArrayList<DocumentJsonModel.Document> list = new ArrayList<>(mHelper.getDocumentHashmap().values());
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isDownloaded) {
                        count++;
                        willDownload = true;
                    }
                }
                if (willDownload) {
                    Intent intent = new Intent(getActivity(), DownloadService.class);
                    intent.putExtra("isFromFragment",true);
                    if (isFilterDate) {
                        intent.putExtra("isFilterDate", true);
                    } else {
                        intent.putExtra("isFilterDate", false);
                    }
                    downloadAllDialog = showDownloadAllDocumentsDialogue(getString(R.string.document_download), getString(R.string.download_all_alert_message), 0, count);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getContext().startForegroundService(intent);
                    } else {
                        getContext().startService(intent);
                    }
                }else{
                    showToastShort(getString(R.string.already_downloaded_alert));
                }
            }
            else{
                showToastShort(getString(R.string.downloading_in_progress));
            }
        } else{
            showToastShort(getResources().getString(R.string.seem_like_u_r_offline));
        }
    }

    public Dialog showDownloadAllDocumentsDialogue(String title, String message, int downloadCount, int totalCount) {
        isGoBack = false;
        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert_for_download_all);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView textMessage = (TextView) dialog.findViewById(R.id.text_progress_count);
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        TextView textTitle = (TextView) dialog.findViewById(R.id.text_title);
        if (TextUtils.isEmpty(title)) {
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        }
        textMessage.setText(String.format(getString(R.string.download_all_count), String.valueOf(downloadCount), String.valueOf(totalCount)));
        progressBar.setProgress(downloadCount);
        progressBar.setMax(totalCount);

        TextView textMessage2 = (TextView) dialog.findViewById(R.id.text_message);
        textMessage2.setText(message);
        dialog.findViewById(R.id.button_okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isGoBack = true;
                dialog.dismiss();
                openSideMenu();
            }
        });

        dialog.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NotificationReceiver.class);
                intent.putExtra("cancelledFrom", "2WayNotification");
                intent.setAction("cancel_action");
                getActivity().sendBroadcast(intent);
            }
        });
        dialog.show();

        return dialog;
    }

    private void updateDownloadAllDialog(int downloadCount, int totalCount) {
        if (downloadAllDialog != null) {
            ProgressBar progressBar = (ProgressBar) downloadAllDialog.findViewById(R.id.progressBar);
            TextView textMessage = (TextView) downloadAllDialog.findViewById(R.id.text_progress_count);
            progressBar.setProgress(downloadCount);
            progressBar.setMax(totalCount);
            textMessage.setText(String.format(getString(R.string.download_all_count), String.valueOf(downloadCount), String.valueOf(totalCount)));
        }
    }

    private void replaceFragment(BaseFragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commitAllowingStateLoss();
    }


    private void openSideMenu() {
        if (getActivity() == null) {
            return;
        }
        BaseFragment baseFragment = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        replaceFragment(new NavigationFragment());
        updateStatusBarColor(R.color.bg_navigation_menu);
    }
}
