/*
 * Makes sure each gift's webp resource exists in the model directory, downloading it when it is
 * missing or not marked complete. A private preferences store keeps a flag per file path. The flag
 * is set to false before a download starts and to true only in the success callback. A file left
 * behind by an unfinished download is therefore deleted and fetched again on the next call.
 */
package com.sellatec.com.ui.mine.helper;

import android.content.Context;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.utils.DownloadUtil;
import com.sellatec.com.tools.utils.FileUtils;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.stroage.AttachmentStore;

import java.io.File;
import java.util.List;

public class DownGiftHelper {

    /**
     * Recreated on every downloadGifts call and read by the download callbacks, so downloadFile
     * relies on downloadGifts having run first.
     */
    private static ToolSp spriderInfo;
    public static void downloadGifts(List<StoreListBean> list){
        spriderInfo=new ToolSp(ApplicationBase.getAppContext(),"spriderinfo", Context.MODE_PRIVATE);

        if (list==null)return;
        for (int i = 0; i < list.size(); i++) {
            String url= list.get(i).getProd_webp();
            String name= DownloadUtil.get().getNameFromUrl(url);
            // Items whose URL yields no file name are skipped without a download.
            if (name!=null){
                File file=new File(FileUtils.getModelPath(ApplicationBase.getAppContext(),"1.0.0.0"),name);
                // For example, an existing file flagged true is kept, while an existing file
                // flagged false or never flagged is deleted and downloaded again.
                if (file.exists()){
                    boolean state=spriderInfo.getBoolean(file.getAbsolutePath(),false);
                    if (!state){
                        spriderInfo.setBoolean(file.getAbsolutePath(),false);
                        spriderInfo.apply();
                        AttachmentStore.deleteAttachment(file.getAbsolutePath());
                        downloadFile(url);
                    }
                }else {
                    spriderInfo.setBoolean(file.getAbsolutePath(),false);
                    spriderInfo.apply();
                    downloadFile(url);
                }
            }
        }
    }

    private static void downloadFile(String url){
        LogUtils.loge("大礼物资源下载开始");
        if (url==null)return;
        if (FileUtils.getModelPath(ApplicationBase.getAppContext(),"1.0.0.0")==null)return;
        DownloadUtil.get().download(url, FileUtils.getModelPath(ApplicationBase.getAppContext(),"1.0.0.0"), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // The key is the path reported by the downloader, and it must equal
                // file.getAbsolutePath() in downloadGifts for the flag to be found on a later run.
                spriderInfo.setBoolean(path,true);
                spriderInfo.apply();
            }

            @Override
            public void onDownloading(int progress) {
                LogUtils.loge("DLprogress "+progress);
            }

            @Override
            public void onDownloadFailed(String path) {

            }
        });
    }
}
