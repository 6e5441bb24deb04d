/*
 * Uploads a local file to an S3 bucket and reports the outcome through OnShiftListener. Each call
 * to upload builds its own credentials, client and TransferUtility, and can point the client at
 * the endpoint from UserConfig. It then starts the transfer and passes progress, completion and
 * errors to the listener, each tagged with the object key.
 */
package com.sellatec.com.ui.livingroom.live.utils

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.sellatec.com.common.config.UserConfig
import java.io.File

object AWSUploadManager {
    fun upload(objectKey:String, file: File, accessKey: String, secretKey: String,listener:OnShiftListener?) {
        val basicAWSCredentials = BasicAWSCredentials(accessKey, secretKey)
        val amazonS3Client = AmazonS3Client(basicAWSCredentials,Region.getRegion("ap-southeast-1"),ClientConfiguration())
        val s3Endpoint = UserConfig.getInstance().s3Endpoint
        // An empty endpoint keeps the client's regional default. A non-empty one also switches to
        // path-style addressing, so the bucket goes in the URL path and not in the host name.
        if (s3Endpoint.isNotEmpty()) {
            amazonS3Client.setEndpoint(s3Endpoint)
            amazonS3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        }
        val transferUtility = TransferUtility.builder().context(Utils.getApp()).s3Client(amazonS3Client).build()
        val observer = transferUtility.upload("halafile", objectKey, file)
        observer.setTransferListener(object : TransferListener {
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // Progress is the fraction of bytes sent, e.g. 512 of 2048 bytes gives 0.25.
                listener?.onProgress(objectKey,bytesCurrent * 1.0f / bytesTotal)
            }

            override fun onStateChanged(id: Int, state: TransferState) {
                // Only COMPLETED triggers a callback; other states pass silently, and failures
                // arrive through onError.
                if (state == TransferState.COMPLETED) {
                    val imgUrl = amazonS3Client.getResourceUrl("halafile", objectKey)
                    listener?.onSuccess(objectKey,file, imgUrl!!)
                }
            }

            override fun onError(id: Int, ex: Exception) {
                listener?.onFailure(objectKey, file.path, ex)
            }
        })
    }

    interface OnShiftListener {
        fun onSuccess(objectKey:String, file: File, url: String?)
        fun onProgress(objectKey:String, progress: Float)
        fun onFailure(objectKey:String, filePath: String, e: Exception)
    }
}
