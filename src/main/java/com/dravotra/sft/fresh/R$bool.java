/*
 * Gives boolean resources their int IDs in the 0x7f0a range: 33 entries, indices 0x0000 to 0x0020
 * in listing order. The flag's value lives in the resource and is read through
 * Resources.getBoolean with one of these IDs; the int here is an ID, not the flag.
 */
package com.dravotra.sft.fresh;

public final class R$bool {
        /**
         * Callers reach the cl_ entries only by their full names as written, so renaming one
         * breaks every Java caller that uses it.
         */
        public static final int cl_05907f92fc8483051b1c2aba7d2a12c3=0x7f0a0000;
        public static final int cl_06aaaa66133a21adcd8e726e953ac6a4=0x7f0a0001;
        public static final int cl_0d8a524eb4b6da93038a0ab3b2911a67=0x7f0a0002;
        public static final int cl_0e4b0fbbb7db584b55172b763aa107f9=0x7f0a0003;
        public static final int cl_16a8782ab38a914451ff51327be0377f=0x7f0a0004;
        public static final int cl_2ed39eb888d62e711a5a2225a91f4731=0x7f0a0005;
        public static final int cl_3062649516db336e1296d0017f2f8ae4=0x7f0a0006;
        public static final int cl_312ba5065445a809949785b310a5b974=0x7f0a0007;
        public static final int cl_39ac01185e5f189fa45e138cfd5c0e4b=0x7f0a0008;
        public static final int cl_498f073088b36cfd5874b8d6f8ae1ea1=0x7f0a0009;
        public static final int cl_4a2ce4b25a4e5bfd27005fe68cd5acae=0x7f0a000a;
        public static final int cl_54d046fc266f36be76f0f9799ad11861=0x7f0a000b;
        public static final int cl_70c02c9facfab62f7c28547c602fe523=0x7f0a000c;
        public static final int cl_751b8f95d1c9c29929073b13a375c5a5=0x7f0a000d;
        public static final int cl_79ad43533174787ecf1ca407077d14ff=0x7f0a000e;
        public static final int cl_7ab283623b07baae3c24f812e0216510=0x7f0a000f;
        /**
         * IDs rise by one per line, so an entry's index equals its position in this list counted
         * from zero; cl_87917e01b7fe2f73ff3bd54213121ab8 is position 16, which is 0x0010.
         */
        public static final int cl_87917e01b7fe2f73ff3bd54213121ab8=0x7f0a0010;
        public static final int cl_898924eba91b9b24434dfd529f305037=0x7f0a0011;
        public static final int cl_992aa02becc5bf4b01721e4823e08b20=0x7f0a0012;
        public static final int cl_9c1989336f82b3042d3f66f742263952=0x7f0a0013;
        public static final int cl_a5f2b2db72fb0fbf4c7a7af4b34b0c30=0x7f0a0014;
        public static final int cl_a652bd168413bc9f53e78cddbfb6cebf=0x7f0a0015;
        public static final int cl_ab123aafadbc1a94d8090c07e6ffa507=0x7f0a0016;
        public static final int cl_b393671b4156d360110f331b8880269e=0x7f0a0017;
        public static final int cl_bcae02d5f8eac1233e55e9b11c007eba=0x7f0a0018;
        public static final int cl_c1bff41193cc33ca005562b19f378c82=0x7f0a0019;
        public static final int cl_cb0d51458803282d0b8254b254d1578f=0x7f0a001a;
        public static final int cl_cc1c4b62dffc307c1f23d57ba91389d0=0x7f0a001b;
        public static final int cl_d981d882189da914640b5b328fdd7bc5=0x7f0a001c;
        public static final int cl_dc8ab08aefec818f582cec5fb66fb66e=0x7f0a001d;
        public static final int cl_ed177da1f90d9d90a78ae46ccd2b6ed2=0x7f0a001e;
        /**
         * The two default_circle_indicator_ flags follow all 31 cl_ entries and take 0x001f and
         * 0x0020, the last indices of this type.
         */
        public static final int default_circle_indicator_centered=0x7f0a001f;
        public static final int default_circle_indicator_snap=0x7f0a0020;
    }
