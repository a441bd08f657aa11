/*
 * Stand-in for the Windows device namespace that symlnk.dll and mountdrv.dll act on: one folder,
 * named by the environment variable DOS_DEVICES, else ./dosdevices, holding one symbolic link a
 * device name.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <sys/stat.h>
#include <unistd.h>

/*
 * Makes the link name -> \Device\Harddisk<disk>\Partition<part>. Returns JNI_FALSE, changing
 * nothing, when name is already there or the link cannot be made.
 */
jboolean devns_link(JNIEnv *env, jstring name, jstring disk, jstring part)
{
        const char *dir = getenv("DOS_DEVICES");
        const char *n = (*env)->GetStringUTFChars(env, name, NULL);
        const char *d = (*env)->GetStringUTFChars(env, disk, NULL);
        const char *p = (*env)->GetStringUTFChars(env, part, NULL);
        char path[4096], target[512];
        int made;

        if (dir == NULL || *dir == '\0')
                dir = "dosdevices";
        mkdir(dir, 0777);
        snprintf(path, sizeof path, "%s/%s", dir, n);
        snprintf(target, sizeof target, "\\Device\\Harddisk%s\\Partition%s", d, p);
        made = symlink(target, path) == 0;
        (*env)->ReleaseStringUTFChars(env, name, n);
        (*env)->ReleaseStringUTFChars(env, disk, d);
        (*env)->ReleaseStringUTFChars(env, part, p);
        return made ? JNI_TRUE : JNI_FALSE;
}
