package download

/** The file-download page's host: an activity that can host the download page implements the listener. */
object FileDownloadHost {
    interface FileDownloadHostListener
}
